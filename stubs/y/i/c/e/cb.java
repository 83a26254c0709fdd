// Stand-in for the outside GraphML layer: the shared resource map, writing.
package y.i.c.e;

import java.util.LinkedHashMap;
import java.util.Map;

import y.i.c.b.b_2;
import y.i.c.b.c;
import y.i.c.b.e;
import y.i.c.b.i;
import y.i.c.b.r;

public class cb {
  private final Map<Object, n> entries = new LinkedHashMap<>();

  public n b(Object value, r handler) {
    return entries.computeIfAbsent(value, v -> new n("r" + entries.size(), v, handler));
  }

  public void write(i writer, e context) throws c {
    String ns = "http://www.yworks.com/xml/graphml";
    writer.d("Resources", ns);
    for (n entry : entries.values()) {
      writer.d("Resource", ns);
      writer.c("id", entry.d());
      entry.handler.b(new b_2(entry.value, writer, context));
      writer.d();
    }
    writer.d();
  }
}
