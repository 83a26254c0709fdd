// Stand-in for the outside GraphML layer: the parse context.
package y.i.c.c;

import java.util.HashMap;
import java.util.Map;

public class c {
  private final Map<Object, Object> values = new HashMap<>();

  public void put(Object key, Object value) {
    values.put(key, value);
  }

  public Object b(Object key) {
    return values.get(key);
  }
}
