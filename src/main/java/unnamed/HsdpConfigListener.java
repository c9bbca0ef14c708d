/*
 * Reacts to configuration changes of one activity by comparing its new window size in pixels with
 * the size stored in the manager's per-activity state. An unchanged size is only logged; a changed
 * size updates the stored state, marks the presenter's current session as config-changed and shows
 * again at the new size. Activities without stored state are ignored.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

public final class HsdpConfigListener implements ComponentCallbacks {
  public final Activity activity;
  public final HsdpPresenter presenter;
  public final HsdpLifecycleManager manager;

  public HsdpConfigListener(
          HsdpLifecycleManager manager,
          Activity activity,
          HsdpPresenter presenter) {
    this.activity = activity;
    this.presenter = presenter;
    this.manager = manager;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    ConcurrentHashMap states = this.manager.activityStates;
    Activity activity = this.activity;
    ResponseData state = (ResponseData) states.get(activity);
    if (state == null) {
      return;
    }

    // The configuration gives sizes in dp, so both are converted to pixels before comparing with
    // the stored pixel size.
    int width = Utils.dpToPx(activity, newConfig.screenWidthDp);
    int height = Utils.dpToPx(activity, newConfig.screenHeightDp);
    if (width == state.width && height == state.height) {
      Log.i("HsdpLifecycleManager", "Configuration changed but window size did not change. Ignoring.");
    } else {
      // State is updated before show, so a repeated event with the same size is ignored.
      state.width = width;
      state.height = height;
      Log.i("HsdpLifecycleManager", "Configuration changed (no recreate) with size change, re-showing HSDP.");
      HsdpPresenter presenter = this.presenter;
      HsdpSession session = presenter.currentSession;
      if (session != null) {
        session.configChanged = true;
      }

      presenter.show(state, width, height);
    }
  }

  @Override
  public final void onLowMemory() {}
}
