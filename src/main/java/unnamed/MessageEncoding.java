package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Text encoding of RTSP messages (request/status lines and headers): UTF-8.
 */
public final class MessageEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private MessageEncoding() {
    }
}
