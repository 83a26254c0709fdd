package svg.graphml.io;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.URL;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import svg.graphml.model.SvgDocument;
import y.e.r;
import y.i.c.b.b_2;
import y.i.c.b.e;
import y.i.c.b.i;
import y.i.c.c.ab;
import y.i.c.c.c;
import y.i.c.c.h;
import y.i.c.c.o;
import y.i.c.e.cb;
import y.i.c.e.n;
import y.i.c.e.w;
import y.i.c.e.zb;

/**
 * Used to write/parse <code>SVGContent</code> elements in the
 * <code>http://www.yworks.com/xml/graphml</code> namespace.
 * The content is stored in one of the following forms:
 * <ul>
 *   <li>a <code>refid</code> attribute referencing an entry of the shared resource map,</li>
 *   <li>the SVG text inlined as the element's content,</li>
 *   <li>an <code>href</code> attribute holding the url the content is loaded from.</li>
 * </ul>
 * The bounds policy is stored in the <code>svgBoundsPolicy</code> attribute of the enclosing element.
 */
class SvgContentIo {

  /**
   * Interface used to process SVG content from the document.
   */
  interface SvgContentSink {
    /**
     * Returns the previously set SVG content.
     */
    SvgDocument getDocument();

    /**
     * Called to set the content.
     */
    void setDocument(SvgDocument svgContent);

    /**
     * Called to set an url that points to the content.
     */
    void setUrl(URL url);
  }

  private static final SvgValueHandler handler = new SvgValueHandler();

  /**
   * Writes the given SVG content to the graphml document.
   */
  static void writeContent(SvgDocument svgContent, i writer, e context) {
    // Nothing is written without both a context and content, so the enclosing element then gets no
    // svgBoundsPolicy either.
    if (context != null && svgContent != null) {
      // The bounds policy goes on the enclosing element, where readContent looks for it, ahead of
      // the SVGContent child.
      writer.c("svgBoundsPolicy", String.valueOf(svgContent.getBoundsPolicy()));
      cb resourceMapSupport = (cb) context.b(cb.class);

      n resourceMapEntry = null;
      StringWriter svg = new StringWriter();
      String svgString = null;
      try {
        svgContent.write(svg);
        svgString = svg.toString();
      } catch (IOException ex) {
        // ignore
      }
      // If serializing failed, svgString stays null, and only the url can be written.
      if (resourceMapSupport != null && svgString != null) {
        resourceMapEntry = resourceMapSupport.b(svgString, handler);
      }

      writer.d("SVGContent", "http://www.yworks.com/xml/graphml");
      // The order is resource reference, then inline text, then href; with none of them the
      // SVGContent element is left empty.
      if (resourceMapEntry != null) {
        writer.c("refid", resourceMapEntry.d());
      } else if (svgString != null) {
        // inline the SVG text
        writer.b(svgString.replaceAll("\r\n", "\n"));
      } else {
        URL url = svgContent.getUrl();
        if (url != null) {
          writer.c("href", url.toString());
        }
      }
      writer.d();
    }
  }

  /**
   * Reads a generated svg node.
   */
  static void readContent(SvgContentSink sink, Node node, c context) throws ab {
    // The child must be read first, because it replaces the sink's document and the bounds policy
    // has to land on the new one.
    readChildContent(sink, node, context);
    NamedNodeMap namedNodeMap = node.getAttributes();
    Node n = namedNodeMap.getNamedItem("svgBoundsPolicy");
    if (n != null) {
      // A value that is not a decimal integer throws NumberFormatException.
      sink.getDocument().setBoundsPolicy(Integer.parseInt(n.getNodeValue()));
    }
  }

  /**
   * Reads the <code>SVGContent</code> child node.
   */
  private static void readChildContent(SvgContentSink sink,
                                    Node node, c context) throws ab {
    if (context == null) {
      return;
    }
    w resourceMapSupport =
            (w) context.b(w.class);

    for (Node child = node.getFirstChild(); child != null;
         child = child.getNextSibling()) {
      // Matching uses local name and namespace, so the DOM must be namespace-aware; otherwise
      // getLocalName returns null and nothing matches.
      if (child.getNodeType() == Node.ELEMENT_NODE &&
              "SVGContent".equals(child.getLocalName()) &&
              "http://www.yworks.com/xml/graphml".equals(child.getNamespaceURI())) {
        Object data = null;
        NamedNodeMap namedNodeMap = child.getAttributes();
        Node n = namedNodeMap.getNamedItem("refid");
        if (n != null && resourceMapSupport != null) {
          data = resourceMapSupport.b(n.getNodeValue(), handler, null, context);
        } else {
          Node cdata = child.getFirstChild();
          if (cdata != null && cdata.getNodeType() == Node.TEXT_NODE) {
            data = new SvgDocument(new StringReader(cdata.getNodeValue()));
          }
        }
        if (data != null) {
          // A copy is stored so that later changes, such as the bounds policy, do not reach a
          // document shared through the resource map.
          sink.setDocument((SvgDocument) ((SvgDocument) data).clone());
        } else {
          n = namedNodeMap.getNamedItem("href");
          if (n != null) {
            try {
              sink.setUrl(new URL(n.getNodeValue()));
            } catch (MalformedURLException ex) {
              if (!zb.b(context,
                      "y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS")) {
                throw new ab("Cannot load SVG from: " +
                        n.getNodeValue(), ex);
              } else {
                r.b("Cannot load SVG from: " + n.getNodeValue());
              }
            }
          }
        }
        // Only the first matching SVGContent child is read.
        break;
      }
    }
  }

  /**
   * Value handler that reads and writes SVG text stored in the resource map.
   */
  private static class SvgValueHandler implements o, y.i.c.b.r {
    Object createDocument(Node n, c context) {
      Object value = null;
      if (n != null && n.getNodeType() == Node.TEXT_NODE) {
        value = new SvgDocument(new StringReader(n.getNodeValue()));
      }
      return value;
    }

    public void b(h event) throws ab {
      Node node = event.b();
      if (node != null && node.getNodeType() == Node.TEXT_NODE) {
        event.b(createDocument(node, event.f()));
      }
    }

    void writeString(Object value, i writer, e context) {
      // Line endings are normalized, e.g. "a\r\nb" becomes "a\nb"; a lone "\r" is kept.
      writer.b(((String) value).replaceAll("\r\n", "\n"));
    }

    public void b(b_2 event) throws y.i.c.b.c {
      Object value = event.f();
      if (value instanceof String) {
        writeString(value, event.c(), event.b());
        event.b(true);
      }
    }
  }

}
