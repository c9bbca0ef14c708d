/*
 * Checks at construction whether Chrome Custom Tabs are supported for the given context. When they
 * are not, it logs and returns early, leaving context null and inActivity false. When they are, it
 * keeps the context and records whether it is an Activity, only warning otherwise. A fresh
 * ClickTracker is always created, and the listener starts null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cyratra.android.utils.TBLOnClickHelper;

public final class CustomTabHelper {
    public static final int defaultFlags = 0;
    public boolean inActivity;
    public CustomTabsConnectionCallback2 listener;
    public final ClickTracker tracker;
    public final boolean supported;

    public CustomTabHelper(Context context) {
        this.inActivity = false;
        this.listener = null;
        this.tracker = new ClickTracker();
        if (!TBLOnClickHelper.areChromeCustomTabsSupported(context)) {
            this.supported = false;
            Logger3.log("kme", "CCTabHelper cannot be activated without CCTab code compiled with app.");
            return;
        }
        this.supported = true;
        this.context = context;
        if (!(this.inActivity = context instanceof Activity)) {
            Logger3.warn("kme", "Widget should be created using Activity context if possible");
        }
    }

    public Context context;
}
