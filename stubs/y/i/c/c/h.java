// Stand-in for the outside GraphML layer: the deserialization event.
package y.i.c.c;

import org.w3c.dom.Node;

public class h {
  private final Node node;
  private final c context;
  private Object value;

  public h(Node node, c context) {
    this.node = node;
    this.context = context;
  }

  public Node b() {
    return node;
  }

  public c f() {
    return context;
  }

  public void b(Object value) {
    this.value = value;
  }

  public Object value() {
    return value;
  }
}
