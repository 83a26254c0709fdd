// Stand-in for the outside GraphML layer: the parse exception.
package y.i.c.c;

public class ab extends Exception {
  public ab(String message, Throwable cause) {
    super(message, cause);
  }
}
