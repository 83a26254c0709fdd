// Stand-in for the outside GraphML layer: the write context.
package y.i.c.b;

public class e extends y.i.c.c.c {
}
