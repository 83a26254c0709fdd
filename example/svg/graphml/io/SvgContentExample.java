/*
 * Copies the SVG content of a GraphML file, named by the first argument, into a new GraphML
 * document that is printed to standard output. For each SVGContent element, its parent is read
 * into an SvgDocument through a Sink and then written back under an element with the parent's name
 * and namespace. Reading looks up references in the input's first Resources element, when there is
 * one. Writing collects shared entries in one resource map, and that map is appended after the
 * loop.
 */
package svg.graphml.io;

import java.io.File;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import svg.graphml.model.SvgDocument;
import y.i.c.b.e;
import y.i.c.b.i;
import y.i.c.c.ab;
import y.i.c.c.c;
import y.i.c.e.cb;
import y.i.c.e.w;

public class SvgContentExample {
  static final String NS = "http://www.yworks.com/xml/graphml";
  static final String IGNORE = "y.io.graphml.input.DeserializationProperties.IGNORE_RESOURCE_ERRORS";

  /**
   * Collects what the reader delivers. setUrl replaces any earlier document with a new url-backed
   * one, so the last call wins.
   */
  static class Sink implements SvgContentIo.SvgContentSink {
    private SvgDocument document;

    public SvgDocument getDocument() {
      return document;
    }

    public void setDocument(SvgDocument svgContent) {
      document = svgContent;
    }

    public void setUrl(URL url) {
      document = new SvgDocument(url);
    }
  }

  public static void main(String[] args) throws Exception {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // Coalescing merges CDATA sections with the text next to them, so embedded SVG markup reaches
    // the reader as one text node.
    factory.setNamespaceAware(true);
    factory.setCoalescing(true);
    Document in = factory.newDocumentBuilder().parse(new File(args[0]));
    c readContext = new c();
    NodeList resources = in.getElementsByTagNameNS(NS, "Resources");
    // Only the first Resources element is used. Without one, the read context holds no w entry.
    if (resources.getLength() > 0) {
      readContext.put(w.class, new w((Element) resources.item(0)));
    }
    // Boolean.getBoolean reads the system property of that name, so running with -D<name>=true
    // stores true; an unset property stores false.
    readContext.put(IGNORE, Boolean.getBoolean(IGNORE));
    cb resourceMap = new cb();
    e writeContext = new e();
    // The same map instance is written out after the loop, so every entry recorded during the
    // writes ends up in one Resources element.
    writeContext.put(cb.class, resourceMap);
    Document out = factory.newDocumentBuilder().newDocument();
    i writer = new i(out.appendChild(out.createElement("graphml")));
    NodeList contents = in.getElementsByTagNameNS(NS, "SVGContent");
    try {
      for (int k = 0; k < contents.getLength(); k++) {
        // The reader receives the parent of the SVGContent element, not that element itself, and
        // the parent's name is copied for the output.
        Node node = contents.item(k).getParentNode();
        Sink sink = new Sink();
        SvgContentIo.readContent(sink, node, readContext);
        // d(name, ns) opens a child element and d() returns to its parent. The two calls must pair
        // up, or later output nests under the wrong element.
        writer.d(node.getLocalName(), node.getNamespaceURI());
        SvgContentIo.writeContent(sink.getDocument(), writer, writeContext);
        writer.d();
      }
    } catch (ab ex) {
      System.err.println(ex.getMessage());
      System.exit(1);
    }
    resourceMap.write(writer, writeContext);
    TransformerFactory.newInstance().newTransformer()
        .transform(new DOMSource(out), new StreamResult(System.out));
  }
}
