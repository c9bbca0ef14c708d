/*
 * Forwards each activity lifecycle event to a tracker that is held only through a weak reference,
 * so registering this wrapper with the Application does not keep the tracker alive. The first
 * event that finds the tracker collected unregisters the wrapper from the application and sets a
 * flag so later events skip that step. All seven callbacks follow the same steps: read the
 * reference, then forward or unregister. Exceptions from the tracker or from unregistering are
 * swallowed, so one failure does not stop lifecycle dispatch.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class WeakActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    /**
     * Typed loosely; every callback casts the referent to Application.ActivityLifecycleCallbacks,
     * so a tracker that does not implement that interface fails with an exception that is
     * swallowed.
     */
    public final WeakReference callbackRef;
    /**
     * Guards against repeated unregistration after the tracker has been collected.
     */
    public boolean unregistered = false;

    /**
     * The wrapper does not register itself, and it can unregister only from this same application,
     * so the caller must register it there.
     */
    public WeakActivityLifecycleCallbacks(Application application, ActivityLifecycleTracker tracker) {
        this.callbackRef = new WeakReference(tracker);
        this.application = application;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            // get() returns null once the tracker has been collected, which can happen between any
            // two events.
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbackRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityCreated(activity, bundle);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                // The flag is set only after unregistering succeeds; if that call throws, the flag
                // stays false and the next event tries again.
                this.unregistered = true;
            }
        } catch (Exception unused) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbackRef.get();
            if (activityLifecycleCallbacks != null) {
                // Destroy events are forwarded the same way, so a live tracker sees them even
                // after its activity is gone.
                activityLifecycleCallbacks.onActivityDestroyed(activity);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception unused) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbackRef.get();
            if (activityLifecycleCallbacks != null) {
                // Same forward-or-unregister steps as onActivityCreated.
                activityLifecycleCallbacks.onActivityPaused(activity);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception unused) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbackRef.get();
            if (activityLifecycleCallbacks != null) {
                // Same forward-or-unregister steps as onActivityCreated.
                activityLifecycleCallbacks.onActivityResumed(activity);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception unused) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbackRef.get();
            if (activityLifecycleCallbacks != null) {
                // The bundle goes to the tracker unchanged, so any state the tracker writes lands
                // in the activity's saved state.
                activityLifecycleCallbacks.onActivitySaveInstanceState(activity, bundle);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception unused) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbackRef.get();
            if (activityLifecycleCallbacks != null) {
                // Same forward-or-unregister steps as onActivityCreated.
                activityLifecycleCallbacks.onActivityStarted(activity);
            } else if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception unused) {
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        try {
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = (Application.ActivityLifecycleCallbacks) this.callbackRef.get();
            if (activityLifecycleCallbacks != null) {
                activityLifecycleCallbacks.onActivityStopped(activity);
            } else if (!this.unregistered) {
                // As in every callback, this runs only while the flag is false, so an event after
                // a successful unregistration does nothing.
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception unused) {
        }
    }
}
