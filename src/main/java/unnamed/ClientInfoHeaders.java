/*
 * Builds one header map when constructed and serves that same map from every getHeaders call. It
 * joins up to four client-info strings with spaces and adds them as the x-goog-api-client header
 * only when the joined text is non-empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public final class ClientInfoHeaders implements HeadersProvider, Serializable {

    public final dcc headers;

    /**
     * Null parts are skipped, and a space goes before every part except the first one written; for
     * example, null, "a", null, "b" gives "a b".
     */
    public static void appendPart(String part, StringBuilder builder) {
        if (part != null) {
            if (builder.length() > 0) {
                builder.append(' ');
            }

            builder.append(part);
        }
    }

    public ClientInfoHeaders(MediaEventDispatcher clientInfo) {
        PolicyConfigBuilder headersBuilder = dcc.a();
        StringBuilder header = new StringBuilder();
        appendPart((String) clientInfo.context, header);
        appendPart((String) clientInfo.state, header);
        appendPart((String) clientInfo.listener, header);
        appendPart((String) clientInfo.holder, header);
        boolean hasParts;
        if (header.length() > 0) {
            hasParts = true;
        } else {
            hasParts = false;
        }

        if (hasParts) {
            headersBuilder.put("x-goog-api-client", header.toString());
        }

        this.headers = headersBuilder.build(true);
    }

    @Override
    public Map getHeaders() {
        return this.headers;
    }
}
