/*
 * Round-trips SvgDocument through SvgContentIo: write wraps the output in a fresh "node" element,
 * read returns the last document the example's Sink received, and text renders a document through
 * its write method. The tests cover inline text with its bounds policy, sharing through the cb and
 * w resource maps, and url content with a parse error that may be ignored.
 */
package svg.graphml.io;

import static org.junit.Assert.*;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import svg.graphml.model.SvgDocument;
import y.i.c.b.e;
import y.i.c.b.i;
import y.i.c.c.ab;
import y.i.c.c.c;
import y.i.c.e.cb;
import y.i.c.e.w;

public class SvgContentIoTest {
  private final Document dom;

  public SvgContentIoTest() throws Exception {
    dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
  }

  private Element write(SvgDocument document, e context) {
    Element node = dom.createElement("node");
    SvgContentIo.writeContent(document, new i(node), context);
    return node;
  }

  private static SvgDocument read(Element node, c context) throws ab {
    SvgContentExample.Sink sink = new SvgContentExample.Sink();
    SvgContentIo.readContent(sink, node, context);
    return sink.getDocument();
  }

  private static String text(SvgDocument document) throws Exception {
    StringWriter out = new StringWriter();
    document.write(out);
    return out.toString();
  }

  /**
   * Reads the attribute from the first child element, which is the one writeContent created
   * beneath the given node.
   */
  private static String attribute(Element node, String name) {
    return ((Element) node.getFirstChild()).getAttribute(name);
  }

  @Test
  public void inlineTextAndBoundsPolicyComeBack() throws Exception {
    SvgDocument document = new SvgDocument(new StringReader("<svg>\r\n</svg>"));
    document.setBoundsPolicy(2);
    // The written text is expected back with \r\n turned into \n, and policy 2 unchanged.
    SvgDocument read = read(write(document, new e()), new c());
    assertEquals("<svg>\n</svg>", text(read));
    assertEquals(2, read.getBoundsPolicy());
  }

  @Test
  public void equalDocumentsShareOneResource() throws Exception {
    cb resourceMap = new cb();
    e context = new e();
    context.put(cb.class, resourceMap);
    Element first = write(new SvgDocument(new StringReader("<svg/>")), context);
    Element second = write(new SvgDocument(new StringReader("<svg/>")), context);
    Element root = dom.createElement("graphml");
    resourceMap.write(new i(root), context);
    Element resources = (Element) root.getFirstChild();
    assertEquals(1, resources.getChildNodes().getLength());
    assertEquals(attribute(resources, "id"), attribute(first, "refid"));
    assertEquals(attribute(resources, "id"), attribute(second, "refid"));
    c readContext = new c();
    readContext.put(w.class, new w(resources));
    SvgDocument a = read(first, readContext);
    SvgDocument b = read(second, readContext);
    assertNotSame(a, b);
    assertEquals("<svg/>", text(a));
    assertEquals(text(a), text(b));
  }

  @Test
  public void unreadableUrlIsWrittenAsHref() throws Exception {
    URL url = new URL("file:/no/such.svg");
    Element node = write(new SvgDocument(url), new e());
    assertEquals(url, read(node, new c()).getUrl());
    node.removeAttribute("svgBoundsPolicy");
    ((Element) node.getFirstChild()).setAttribute("href", "bad url");
    // With href set to "bad url", reading throws ab. When the ignore property is true in the
    // context, the read instead ends with no document in the sink, so it returns null.
    assertThrows(ab.class, () -> read(node, new c()));
    c ignoring = new c();
    ignoring.put(SvgContentExample.IGNORE, true);
    assertNull(read(node, ignoring));
  }
}
