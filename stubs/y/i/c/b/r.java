// Stand-in for the outside GraphML layer: the serialization handler.
package y.i.c.b;

public interface r {
  void b(b_2 event) throws c;
}
