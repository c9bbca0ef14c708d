package unnamed;

/**
 * Unchecked failure to read or parse an SVG document.
 */
public class SvgParseException extends RuntimeException {

    public SvgParseException(String message) {
        super(message);
    }

    public SvgParseException(Throwable cause) {
        super(cause);
    }
}
