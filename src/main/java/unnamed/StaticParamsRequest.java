/*
 * HTTP request whose parameters come from a map fixed at construction; getParams answers with
 * RemoteConfigClient.copyMap of that map on each call.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StaticParamsRequest extends HttpRequest {
    /**
     * Parameters in insertion order.
     */
    public final LinkedHashMap params;

    public StaticParamsRequest(String url, RemoteConfigClient client, LinkedHashMap params, Context context, InterstitialUrlHandler urlHandler, ResponseCallback callback) {
        // The superclass gets the context, true and 3 along with the url, URL handler and
        // callback.
        super(context, true, 3, url, urlHandler, callback);
        this.params = params;
    }

    @Override
    public final Map getParams() {
        Map map = Collections.EMPTY_MAP;
        return RemoteConfigClient.copyMap(this.params);
    }
}
