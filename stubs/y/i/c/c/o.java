// Stand-in for the outside GraphML layer: the deserialization handler.
package y.i.c.c;

public interface o {
  void b(h event) throws ab;
}
