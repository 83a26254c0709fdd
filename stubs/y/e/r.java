// Stand-in for the outside GraphML layer: the log.
package y.e;

public class r {
  public static void b(String message) {
    System.err.println(message);
  }
}
