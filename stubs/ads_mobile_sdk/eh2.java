// Stand-in for the view-geometry helper of the ad measurement part (shrunk name eh2) of the next-generation Google
// Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk), which no registry here serves. Only the member
// io/reactivex/internal/functions/a (its on-screen rectangle of a view) uses.
package ads_mobile_sdk;

import org.json.JSONException;
import org.json.JSONObject;

public final class eh2 {
    private eh2() {
    }

    /** A rectangle as JSON: {"x", "y", "width", "height"}. */
    public static JSONObject a(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
            // put with a non-null key and an int value does not throw
        }
        return json;
    }
}
