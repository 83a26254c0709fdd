// Stand-in for the outside GraphML layer: reads context properties.
package y.i.c.e;

import y.i.c.c.c;

public class zb {
  public static boolean b(c context, String name) {
    return Boolean.TRUE.equals(context.b(name));
  }
}
