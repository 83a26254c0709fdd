// Stand-in for the outside GraphML layer: the XML writer, writing below a DOM node.
package y.i.c.b;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class i {
  private Node current;

  public i(Node node) {
    current = node;
  }

  public void d(String localName, String namespace) {
    current = current.appendChild(current.getOwnerDocument().createElementNS(namespace, localName));
  }

  public void c(String name, String value) {
    ((Element) current).setAttribute(name, value);
  }

  public void b(String text) {
    current.appendChild(current.getOwnerDocument().createTextNode(text));
  }

  public void d() {
    current = current.getParentNode();
  }
}
