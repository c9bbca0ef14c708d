package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * Sends one page view with its tag map.
 */
public interface PageViewSender {
    void sendPageView(Context context, HashMap map);
}
