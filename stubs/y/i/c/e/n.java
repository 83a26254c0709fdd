// Stand-in for the outside GraphML layer: an entry of the shared resource map.
package y.i.c.e;

import y.i.c.b.r;

public class n {
  private final String id;
  final Object value;
  final r handler;

  n(String id, Object value, r handler) {
    this.id = id;
    this.value = value;
    this.handler = handler;
  }

  public String d() {
    return id;
  }
}
