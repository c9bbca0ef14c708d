package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Result of one HTTP exchange: the status code, the body read as text (null when there was no
 * body stream) and, when the request kept them, the response headers by name (each name with all
 * its values, e.g. every Set-Cookie line).
 */
public final class HttpResult {
    public final int statusCode;
    public final String body;
    public Map<String, List<String>> headers;

    public HttpResult(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public HttpResult(int statusCode, String body, Map<String, List<String>> headers) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    /** True for a 2xx status. */
    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
