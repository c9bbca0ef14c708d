/*
 * Tracks the activity most recently resumed and forwards each resume to every listener in the
 * inherited listeners collection. The activity is held only through a weak reference, so the
 * tracker does not keep it alive. A pause clears the tracked reference only when the paused
 * instance is the one tracked; any other pause only logs a warning.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ActivityTracker extends LifecycleBase {
   /**
    * Volatile so lifecycle callbacks and readers on other threads see the latest assignment. Null
    * means no activity is tracked.
    */
   public volatile WeakReference currentActivityRef;
   public final Handler mainHandler;

   @Override
   public void onActivityResumed(Activity activity) {
      this.currentActivityRef = new WeakReference<>(activity);
      Iterator iterator = this.listeners.iterator();

      while(iterator.hasNext()) {
         LifecycleListener listener = (LifecycleListener)iterator.next();
         listener.onActivityResumed(activity);
      }

   }

   @Override
   public void onActivityPaused(Activity activity) {
      Reference ref = this.currentActivityRef;
      Activity tracked = ref != null ? (Activity) ref.get() : null;

      // The comparison is by identity. For example, if A resumes, then B resumes, and then A's
      // pause arrives, B stays tracked and a warning is logged.
      if (tracked == activity) {
         this.currentActivityRef = null;
      } else {
         Logger3.warn("ane",
                 "Paused " + activity.getClass().getSimpleName()
                 + " differs from tracked; leaving currentActivityRef intact");
      }

   }

   public ActivityTracker(Application application) {
      super(application);
      this.mainHandler = new Handler(Looper.getMainLooper());
   }
}
