package unnamed;

import android.graphics.Picture;
import android.graphics.RectF;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

import javax.xml.parsers.SAXParserFactory;

/**
 * Reads an SVG document into a Picture.
 */
public final class SvgReader {

    private SvgReader() {
    }

    /**
     * Parses the document with the given handler and returns the pair (bounds, picture): first is the
     * document's RectF bounds, second the recorded Picture. Any read or parse failure is thrown as
     * SvgParseException.
     */
    public static Pair2<RectF, Picture> parse(InputSource source, SvgHandler handler) {
        try {
            XMLReader reader = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
            reader.setContentHandler(handler);
            reader.parse(source);
        } catch (Exception e) {
            throw new SvgParseException(e);
        }
        if (handler.picture == null) {
            throw new SvgParseException("No <svg> element found");
        }
        return new Pair2<>(handler.bounds, handler.picture);
    }
}
