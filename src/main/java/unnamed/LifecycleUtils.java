/*
 * Adds a tagged report fragment to an activity, plus callbacks on API 29 and newer, and forwards
 * events to lifecycles that accept them.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleUtils {
    public static void injectReportFragment(Activity activity) {
        // On API 29 and newer the callbacks are registered in addition to, not instead of, the
        // fragment below.
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleCallbacksHelper.registerIn(activity);
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second fragment.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Runs the commit now so the fragment is attached before this method returns.
            fragmentManager.executePendingTransactions();
        }
    }

    public static void registerObserver(Activity activity, LifecycleEvent event) {
        if (activity instanceof LifecycleProvider) {
            Lifecycle2 lifecycle = ((LifecycleProvider) activity).getLifecycle();
            if (lifecycle instanceof ObservableLifecycle) {
                ((ObservableLifecycle) lifecycle).handleEvent(event);
            }
        }
    }
}
