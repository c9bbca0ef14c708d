package unnamed;

import com.android.volley.Response;

/**
 * Listener object shared by several callers; kind says which role it plays and delegate is the
 * object it works for. Kind 10 is the success listener of a text request: the response body goes
 * to the MultiTypeHandler4 delegate (its onSuccess(String)).
 */
public class InterstitialUrlHandler implements Response.Listener<String> {
    public final int kind;
    public final Object delegate;

    public InterstitialUrlHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void onResponse(String response) {
        if (this.kind == 10) {
            ((MultiTypeHandler4) this.delegate).onSuccess(response);
        }
    }
}
