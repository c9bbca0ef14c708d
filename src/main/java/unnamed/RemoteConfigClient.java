/*
 * Holds a context and a lazily obtained Volley request queue, plus static helpers to spot
 * redirects and copy maps. getInstance and Holder.get both return what
 * REQUEST_LIMITER.getCredentialManager yields for the context. SHARED_LAZY builds one client on
 * first use. getRequestQueue falls back to CommonUtils2.startDispatcher(context) when the lazy
 * value is null, so context must already be set.
 */
package unnamed;

import com.cyratra.androidinternal.utils.UrlUtils;
import kotlin.Lazy;
import kotlin.Unit;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class RemoteConfigClient {
    public static final ApiRequestHandler REQUEST_LIMITER = new ApiRequestHandler(25);
    /**
     * Kotlin's default lazy runs the constructor once, under a lock, on first getValue.
     */
    public static final Lazy SHARED_LAZY = kotlin.LazyKt.lazy(RemoteConfigClient::new);
    public Context context;
    /**
     * Computed on the first getValue and cached afterwards, null included. A null result therefore
     * sends every later getRequestQueue call to the fallback.
     */
    public final Lazy lazyStorage = kotlin.LazyKt.lazy(new SwitchedLambda(14, this)::invoke);

    /** The shared client with its context set to the given one (same lock as REQUEST_LIMITER.getCredentialManager). */
    public static RemoteConfigClient getInstance(Context context) {
        return REQUEST_LIMITER.getCredentialManager(context);
    }

    /** Access to the shared client for callers that go through holder.get(context). */
    public static final Holder holder = new Holder();

    public static final class Holder {
        /** The same client getInstance(context) returns. */
        public RemoteConfigClient get(Context context) {
            // Delegates to getInstance, so both entry points give the same client for a context.
            return getInstance(context);
        }
    }

    /**
     * True only for status 301, 302 or 303; for example, 307, 404 or a missing networkResponse all
     * give false.
     */
    public static boolean isRedirect(com.android.volley.VolleyError response) {
        com.android.volley.NetworkResponse code = response.networkResponse;
        if (code == null || code.statusCode != 301) {
            if (code == null || code.statusCode != 302) {
                return code != null && code.statusCode == 303;
            }
            return true;
        }
        return true;
    }

    public static Map copyMap(Map target) {
        Map map2 = Collections.EMPTY_MAP;
        // map2.equals(map2) is always true, so a new HashMap is always used and target itself is
        // never written to.
        if (map2 == null || map2.isEmpty() || map2.equals(map2)) {
            map2 = new HashMap();
        }

        ArrayList arrayList = new ArrayList(target.size());
        for (Map.Entry entry : (Set<Map.Entry>) target.entrySet()) {
            // Keys and values are copied by reference, not deep-copied; a null target throws
            // before the loop.
            map2.put(entry.getKey(), entry.getValue());
            arrayList.add(Unit.INSTANCE);
        }

        return map2;
    }

    public final com.android.volley.RequestQueue getRequestQueue() {
        com.android.volley.RequestQueue requestQueue = (com.android.volley.RequestQueue) this.lazyStorage.getValue();
        // Returns the cached queue when there is one, otherwise the dispatcher started for the
        // current context.
        return requestQueue != null ? requestQueue : CommonUtils2.startDispatcher(this.context);
    }
}
