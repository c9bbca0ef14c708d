/*
 * Handles every request alike: handle ignores target and action and returns a new RequestResult(1,
 * null, true).
 */
package unnamed;

public final class RequestHandler extends RequestBase {
    @Override
    public final RequestResult handle(Object target, String action) {
        return new RequestResult(1, null, true);
    }

    public RequestHandler(String url, RequestConfig config) {
        super(url, config);
    }
}
