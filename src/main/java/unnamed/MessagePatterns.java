package unnamed;

import java.util.regex.Pattern;

/**
 * Line patterns of RTSP messages, as LineResponseParser reads them: the request line
 * ("METHOD uri RTSP/1.0"), the status line ("RTSP/1.0 code reason") and the Content-Length header,
 * whose group 1 is the body length.
 */
public final class MessagePatterns {
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern CONTENT_LENGTH = Pattern.compile("Content-Length:\\s?(\\d+)", Pattern.CASE_INSENSITIVE);

    private MessagePatterns() {
    }
}
