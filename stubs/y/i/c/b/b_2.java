// Stand-in for the outside GraphML layer: the serialization event.
package y.i.c.b;

public class b_2 {
  private final Object value;
  private final i writer;
  private final e context;

  public b_2(Object value, i writer, e context) {
    this.value = value;
    this.writer = writer;
    this.context = context;
  }

  public Object f() {
    return value;
  }

  public i c() {
    return writer;
  }

  public e b() {
    return context;
  }

  public void b(boolean handled) {
    // the stand-in resource map writes every entry, so nothing reads the mark
  }
}
