/*
 * Supplies a map of headers; DEFAULT is built once, when the interface initializes, from the
 * headers of a new HeaderMapBuilder.
 */
package unnamed;

import java.util.Map;

public interface HeadersProvider {
    public static final HeaderMap DEFAULT = createDefault();

    static HeaderMap createDefault() {
        HeaderMapBuilder builder = new HeaderMapBuilder();
        return new HeaderMap(builder.headers);
    }

    Map getHeaders();
}
