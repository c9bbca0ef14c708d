package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.ue.projects.framework.ueconnectivity.UEStringRequest;

/**
 * Text request of the registration calls: a UEStringRequest (cookies kept, UTF-8 body) whose
 * caching is chosen through the public shouldCache field, read when the request is added to a
 * queue (volley decides there between the cache and the network queue). The lock and
 * responseDelivered fields are the delivery state that MultiTypeHandler.postResponse marks.
 */
public abstract class HttpRequest extends UEStringRequest {
    public boolean shouldCache = true;
    /** Guards responseDelivered, which a response delivery (MultiTypeHandler.postResponse) sets. */
    public final Object lock = new Object();
    public boolean responseDelivered;

    public HttpRequest(Context context, boolean encodeUTF8, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(context, encodeUTF8, method, url, listener, errorListener);
    }

    /** Delivered either through volley's own delivery or through postResponse. */
    @Override
    public boolean hasHadResponseDelivered() {
        synchronized (this.lock) {
            if (this.responseDelivered) {
                return true;
            }
        }
        return super.hasHadResponseDelivered();
    }

    @Override
    public com.android.volley.Request<?> setRequestQueue(RequestQueue requestQueue) {
        setShouldCache(this.shouldCache);
        return super.setRequestQueue(requestQueue);
    }
}
