package unnamed;

import com.android.volley.VolleyError;

/**
 * Gets a string result on success, or the VolleyError on failure.
 */
public interface LoadListener {
    void onSuccess(String result);

    void onFailure2(VolleyError actionCallback);
}
