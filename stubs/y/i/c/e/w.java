// Stand-in for the outside GraphML layer: the shared resource map, reading.
package y.i.c.e;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import y.i.c.c.ab;
import y.i.c.c.c;
import y.i.c.c.h;
import y.i.c.c.o;

public class w {
  private final Element resources;
  private final Map<String, Object> values = new HashMap<>();

  public w(Element resources) {
    this.resources = resources;
  }

  public Object b(String id, o handler, Object fallback, c context) throws ab {
    if (!values.containsKey(id)) {
      NodeList list = resources.getElementsByTagNameNS("*", "Resource");
      for (int k = 0; k < list.getLength(); k++) {
        Element resource = (Element) list.item(k);
        if (id.equals(resource.getAttribute("id"))) {
          h event = new h(resource.getFirstChild(), context);
          handler.b(event);
          values.put(id, event.value());
        }
      }
    }
    return values.getOrDefault(id, fallback);
  }
}
