// Stand-in for the outside GraphML layer: the write exception.
package y.i.c.b;

public class c extends Exception {
}
