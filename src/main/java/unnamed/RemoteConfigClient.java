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
    public static final Lazy SHARED_LAZY = kotlin.LazyKt.lazy(new IndexedSupplier(10)::invoke);
    public Context context;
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
            return getInstance(context);
        }
    }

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
        if (map2 == null || map2.isEmpty() || map2.equals(map2)) {
            map2 = new HashMap();
        }

        ArrayList arrayList = new ArrayList(target.size());
        for (Map.Entry entry : (Set<Map.Entry>) target.entrySet()) {
            map2.put(entry.getKey(), entry.getValue());
            arrayList.add(Unit.INSTANCE);
        }

        return map2;
    }

    public final void postForm(String url, Map params, ResponseCallback callback) {
        getRequestQueue().getCache().clear();
        String normalizedUrl = com.ue.projects.framework.ueconnectivity.Connections.customizeUrl(url);
        Context context = this.context;
        IndexedConsumer listener = new IndexedConsumer(16, callback);
        FormErrorListener errorListener = new FormErrorListener(this, params, callback);
        BaseRequest request = new FormRequest(normalizedUrl, this, params, context, listener, errorListener);
        request.shouldCache = false;
        getRequestQueue().add(request);
    }

    public final void getString(String url, boolean flag, ResponseCallback callback) {
        getRequestQueue().getCache().clear();
        String normalizedUrl = com.ue.projects.framework.ueconnectivity.Connections.customizeUrl(url);
        BaseRequest request = new TextRequest(context, flag, 0, normalizedUrl,
                new IndexedListener(6, callback), new StringErrorListener(this, flag, callback));
        request.shouldCache = false;
        getRequestQueue().add(request);
    }

    public final void getJson(String url, JsonCallback callback) {
        getRequestQueue().getCache().clear();
        String normalizedUrl = com.ue.projects.framework.ueconnectivity.Connections.customizeUrl(url);
        BaseRequest request = new JsonRequest(context, 0, normalizedUrl, null,
                new IndexedHandler(9, callback), new IndexedErrorHandler(10, this, callback));
        request.shouldCache = false;
        getRequestQueue().add(request);
    }

    public final void postJson(String url, boolean flag, JSONObject body, JsonPostCallback callback) {
        getRequestQueue().getCache().clear();
        String normalizedUrl = com.ue.projects.framework.ueconnectivity.Connections.customizeUrl(url);
        BaseRequest request = new JsonRequest(context, 1, normalizedUrl, body,
                new JsonPostSuccessListener(flag, callback), new JsonPostErrorListener(this, flag, body, callback));
        request.shouldCache = false;
        getRequestQueue().add(request);
    }

    public final void putJson(String url, JSONObject body, JsonPutCallback callback) {
        getRequestQueue().getCache().clear();
        String normalizedUrl = com.ue.projects.framework.ueconnectivity.Connections.customizeUrl(url);
        BaseRequest request = new JsonRequest(context, 2, normalizedUrl, body,
                new IndexedReceiver(9, callback), new JsonPutErrorListener(this, body, callback));
        request.shouldCache = false;
        getRequestQueue().add(request);
    }

    public final com.android.volley.RequestQueue getRequestQueue() {
        com.android.volley.RequestQueue requestQueue = (com.android.volley.RequestQueue) this.lazyStorage.getValue();
        return requestQueue != null ? requestQueue : CommonUtils2.startDispatcher(this.context);
    }
}
