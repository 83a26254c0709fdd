/*
 * Holds SVG content either as text, read in full at construction, or as a URL that is read again
 * on every write, plus an integer bounds policy. write uses the text when present; clone copies
 * fields by reference.
 */
package svg.graphml.model;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.net.URL;

/** SVG content: its text, or the url its text is loaded from. */
public class SvgDocument implements Cloneable {
  private String text;
  private URL url;
  private int boundsPolicy;

  /**
   * Reads the reader to its end without closing it; an IOException is rethrown as
   * UncheckedIOException.
   */
  public SvgDocument(Reader reader) {
    StringWriter out = new StringWriter();
    try {
      reader.transferTo(out);
    } catch (IOException ex) {
      throw new UncheckedIOException(ex);
    }
    text = out.toString();
  }

  /**
   * Leaves text null, so each write opens the url and decodes it as UTF-8.
   */
  public SvgDocument(URL url) {
    this.url = url;
  }

  public URL getUrl() {
    return url;
  }

  public int getBoundsPolicy() {
    return boundsPolicy;
  }

  public void setBoundsPolicy(int boundsPolicy) {
    this.boundsPolicy = boundsPolicy;
  }

  public void write(Writer writer) throws IOException {
    if (text != null) {
      writer.write(text);
    } else {
      try (Reader in = new InputStreamReader(url.openStream(), "UTF-8")) {
        in.transferTo(writer);
      }
    }
  }

  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException ex) {
      throw new AssertionError(ex);
    }
  }
}
