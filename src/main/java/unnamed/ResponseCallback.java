package unnamed;

import com.android.volley.Response;

/**
 * Error side of a request of RemoteConfigClient: the volley error listener a request is built
 * with.
 */
public interface ResponseCallback extends Response.ErrorListener {
}
