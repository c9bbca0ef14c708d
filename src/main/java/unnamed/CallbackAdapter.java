/*
 * One object that answers many single-method callback interfaces, with kind choosing the behaviour
 * in accept and apply and target holding the object each use needs. Every method casts target to
 * the type it expects, so an instance only works for the callbacks whose types match its target;
 * the other methods ignore kind. Most kinds delegate to a Kotlin Function1 and cast its result.
 */
package unnamed;


import android.content.Context;
import android.text.TextUtils;


import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.device.ads.DTBMRAIDCloseButtonListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CallbackAdapter
   implements io.reactivex.functions.Consumer,
   io.reactivex.functions.Function,
   DTBMRAIDCloseButtonListener,
   EntitlementCallback,
   ResultCallback6,
   ResultCallback5,
   com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
   io.reactivex.functions.Predicate {

    /**
     * Selects the branch in accept and apply; the cases shown are 0, 1, 3, 10, 11, 13, 17, 22, 23,
     * 26 and 27, and any other value takes the default branch.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void useCustomButtonUpdated() {
        // Hands the activity held in target to its static d method.
        ApsInterstitialActivity.d((ApsInterstitialActivity) target);
    }

    @Override
    public void onResult(String s) {
        Context context = ((AnalyticsHelper) target).context;
        // Both the helper lookup and the product call use the application context rather than the
        // holder's context.
        PurchaseFlowHelper.getInstance(context.getApplicationContext()).applySwgProduct(context.getApplicationContext(), s);
    }

    @Override
    public void accept(Object o) {
        // Kinds 0, 10 and 13 are handled explicitly. Any other kind treats target as
        // SessionFactory2 and o as a Throwable.
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) target).invoke(o);
                return;
            case 10:
                ((kotlin.jvm.functions.Function1) target).invoke(o);
                return;
            case 13:
                ((kotlin.jvm.functions.Function1) target).invoke(o);
                return;
            // An incoming error replaces the factory's session with an empty Maybe; o must be a
            // Throwable or the cast throws.
            default:
                SessionFactory2 factory = (SessionFactory2) target;
                Throwable throwable = (Throwable) o;
                factory.session = io.reactivex.Maybe.empty();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 1:
                // Each case casts the function's result to the type its stream expects; a
                // mismatched return throws ClassCastException.
                return (Long) ((SwitchLambda2) target).invoke(obj);
            case 3:
                return (Boolean) ((kotlin.jvm.functions.Function1) target).invoke(obj);
            case 11:
                com.google.android.gms.tasks.TaskCompletionSource callback = (com.google.android.gms.tasks.TaskCompletionSource) target;
                Throwable throwable = (Throwable) obj;
                // setException takes an Exception, so an Error or other Throwable is wrapped in a
                // RuntimeException first.
                if (throwable instanceof Exception) {
                    callback.setException((Exception) throwable);
                } else {
                    callback.setException(new RuntimeException(throwable));
                }
                // An empty Maybe lets the stream finish without a value once the error has been
                // handed to the task.
                return io.reactivex.Maybe.empty();
            case 17:
                return (io.reactivex.MaybeSource) ((kotlin.jvm.functions.Function1) target).invoke(obj);
            case 22:
                return (io.reactivex.CompletableSource) ((kotlin.jvm.functions.Function1) target).invoke(obj);
            case 23:
                return (Pair2) ((kotlin.jvm.functions.Function1) target).invoke(obj);
            case 26:
                return (Boolean) ((kotlin.jvm.functions.Function1) target).invoke(obj);
            case 27:
                return (io.reactivex.ObservableSource) ((kotlin.jvm.functions.Function1) target).invoke(obj);
            default:
                // Same as kind 22: the result must be a CompletableSource.
                return (io.reactivex.CompletableSource) ((kotlin.jvm.functions.Function1) target).invoke(obj);
        }
    }

    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tabEntry, int position) {
        // Target is the list of tab titles indexed by position; a null entry becomes an empty
        // title.
        String title = (String) ((ArrayList) target).get(position);
        if (title == null) {
            title = "";
        }
        tabEntry.setText(title);
    }

    @Override
    public Object onResult(com.google.firebase.components.ComponentContainer dependencies) {
        // Gives back the stored target whatever the dependencies are, so the same instance is
        // provided each time.
        return target;
    }

    @Override
    public boolean test(Object obj) {
        return (Boolean) ((kotlin.jvm.functions.Function1) target).invoke(obj);
    }

    /**
     * Kind 25 (MainContainerActivity's billing start, through TaggedCallbackHolder 26): once the
     * subscriptions on record are fetched, the consent SDK starts with the subscription state.
     */
    @Override
    public void onItemsReady(ArrayList items) {
        // The subscription state comes from PurchaseFlowHelper, not from items.
        com.gi.elmundo.main.activities.MainContainerActivity activity = (com.gi.elmundo.main.activities.MainContainerActivity) ((TaggedCallbackHolder) target).target;
        activity.initConsentSdk(PurchaseFlowHelper.getInstance(activity).hasAnySubscription());
    }

    /**
     * Kind 25: when the fetch gives up, the consent SDK starts with the subscription state known
     * by then.
     */
    @Override
    public void onCancel() {
        com.gi.elmundo.main.activities.MainContainerActivity activity = (com.gi.elmundo.main.activities.MainContainerActivity) ((TaggedCallbackHolder) target).target;
        activity.initConsentSdk(PurchaseFlowHelper.getInstance(activity).hasAnySubscription());
    }
}
