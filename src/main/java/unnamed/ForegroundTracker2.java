/*
 * Activity lifecycle callback that keeps a foreground flag, setting it when an activity starts and
 * rechecking the process importance when one stops. A change is reported first to the overridable
 * onForegroundChanged hook and then to the listener, but only while notifyEnabled is true; the
 * flag itself changes either way.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker2 implements Application.ActivityLifecycleCallbacks  {
  public boolean inForeground;
  public boolean notifyEnabled;
  public WakeLockListener listener;

  /**
   * Subclasses return true to keep the tracker foreground on a stop even when the process
   * importance says otherwise.
   */
  public boolean shouldStayForeground() {
    return false;
  }

  public void onForegroundChanged(boolean isInForeground) {}

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public final void onActivityStarted(Activity activity) {
    // Only the first start after a background period reports; further starts while already
    // foreground do nothing.
    if (!inForeground) {
      inForeground = true;
      if (notifyEnabled) {
        onForegroundChanged(true);
        if (listener != null) {
          listener.onForegroundChanged(true);
        }
      }
    }
  }

  @Override
  public final void onActivityResumed(Activity activity) {}

  @Override
  public final void onActivityPaused(Activity activity) {}

  @Override
  public final void onActivityStopped(Activity activity) {
    // A stop does not by itself mean background: the flag drops only when the importance is not
    // IMPORTANCE_FOREGROUND and shouldStayForeground returns false.
    boolean foreground = HashUtils.getProcessInfo().importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || shouldStayForeground();

    if (inForeground != foreground) {
      inForeground = foreground;
      if (notifyEnabled) {
        onForegroundChanged(foreground);

        if (listener != null) {
          listener.onForegroundChanged(foreground);
        }
      }
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {
  }
}
