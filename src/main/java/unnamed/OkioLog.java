package unnamed;

import java.util.logging.Logger;

/**
 * The logger of the okio socket adapters, and the check for the AssertionError that some Android
 * versions throw from Socket.close() ("getsockname failed"), which is logged instead of thrown.
 */
public final class OkioLog {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private OkioLog() {
    }

    public static boolean isExpected(AssertionError e) {
        String message = e.getMessage();
        return e.getCause() != null && message != null && message.contains("getsockname failed");
    }
}
