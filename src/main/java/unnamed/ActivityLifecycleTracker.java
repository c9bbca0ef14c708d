/*
 * Watches activity creation and destruction for the application and skips any activity whose class
 * isSdkOwned recognises. Each remaining event is posted to every attached listener on that
 * listener's own handler, so dispatch returns before any listener runs. Creation also registers
 * fragmentCallbacks with the fragment manager of u40 activities.
 */
package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

import kotlin.text.StringsKt;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycleTracker extends ActivityCallbacksBase {

    public final FragmentCallbacks fragmentCallbacks = new FragmentCallbacks(this);
    /**
     * Maps each checked class to the Boolean answer of isSdkOwned, so each class name is tested
     * once.
     */
    public final ConcurrentHashMap skipCache = new ConcurrentHashMap();

    public ActivityLifecycleTracker(Application application) {
        super(application);
    }

    public final void dispatchLifecycle(int eventType) {
        // listeners is iterated as a CopyOnWriteArrayList, so adding or removing listeners during
        // the loop does not disturb it.
        for (LifecycleListener listener : (CopyOnWriteArrayList<LifecycleListener>) listeners) {
            final HandlerLifecycleListener lifecycleListener = (HandlerLifecycleListener) listener;
            if (!lifecycleListener.isDetached()) {
                int dispatchValue;
                // Position 0 from Ordinals.of posts dispatch value 1 and position 1 posts 2. Any
                // other position ends the whole dispatch, so later listeners get nothing either.
                switch (Ordinals.of(eventType)) {
                    case 0:
                        dispatchValue = 1;
                        break;
                    case 1:
                        dispatchValue = 2;
                        break;
                    default:
                        Assertions.unreachable();
                        return;
                }

                lifecycleListener.handler.post(new EventRunnable(dispatchValue, 1, lifecycleListener));
            }
        }
    }

    /**
     * Caches per class whether its name starts with "com.cyratra.android.". putIfAbsent keeps the
     * first stored answer when threads race, so the debug line may repeat but every caller gets
     * the same result.
     */
    public final boolean isSdkOwned(Object obj) {
        Class<?> clazz = obj.getClass();
        Object result = skipCache.get(clazz);
        if (result == null) {
            boolean isSdk = StringsKt.startsWith(obj.getClass().getName(), "com.cyratra.android.", false);
            if (isSdk) {
                Logger3.debug("eqe", "Will skip SDK-owned " + obj.getClass().getSimpleName());
            }
            result = skipCache.putIfAbsent(clazz, isSdk);
            if (result == null) {
                result = isSdk;
            }
        }
        return (Boolean) result;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (isSdkOwned(activity)) {
            return;
        }
        if (activity instanceof u40) {
            ((u40) activity).getSupportFragmentManager().a0(fragmentCallbacks, true);
        }
        this.dispatchLifecycle(1);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destruction applies the same check as creation, so listeners only hear about activities
        // that passed it.
        if (isSdkOwned(activity)) {
            return;
        }
        this.dispatchLifecycle(2);
    }
}
