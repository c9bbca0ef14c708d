/*
 * Bundles three unrelated callbacks over three Object fields whose real types depend on which
 * constructor built the instance. A callback must only run on an instance from its matching
 * constructor, or its casts throw. The Context, ResultCallback8 and String form serves
 * onItemsLoaded. The Executor, String and ResultSupplier form serves attachCompleter. The
 * three-Object form serves onSuccess, holding a ServiceDispatcher, a Task and a
 * RolloutStateUpdater.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;


import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoteConfigCallbacks implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, SuccessListener {
    public final Object context;
    public final Object executor;
    public final Object callback;

    public RemoteConfigCallbacks(RequestBuilder3 requestBuilder, Context context, ResultCallback8 executor, String callback) {
        this.context = context;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        Executor executor = (Executor)this.executor;
        String tag = (String)this.context;
        ResultSupplier callback = (ResultSupplier)this.callback;
        // The same flag object is given to both the cancellation listener and the executor task,
        // so both work on one shared state.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        UpdateProgressRunnable cancelTask = new UpdateProgressRunnable(17, atomicBoolean);
        androidx.concurrent.futures.CallbackToFutureAdapter.Completer future = completer;
        // A null completer skips the listener, but the task is still queued.
        if (future != null) {
            future.addCancellationListener(cancelTask, DirectExecutor.INSTANCE);
        }
        executor.execute(new CompleterTask(1, atomicBoolean, completer, callback));
        // The returned string becomes the future's debug tag.
        return tag;
    }

    public void onItemsLoaded(List list) {
        Context context = (Context)this.context;
        ResultCallback8 executor = (ResultCallback8)this.executor;
        String result = (String)this.callback;
        SharedPreferences sharedPreferences = UERegistroManager.getPreferences(context);
        // Nothing is written, and the success callback is skipped, when the preferences are
        // unavailable or the list is null.
        if (sharedPreferences != null && list != null) {
            String consent = null;
            String subscription = null;
            String subscriptionMethod = null;
            // Later matches overwrite earlier ones, so the last active premium offer and the last
            // active consent offer win; inactive items and nulls are ignored.
            for (com.ue.projects.framework.ueregistro.model.UESuscripcion subscriptionItem : (List<com.ue.projects.framework.ueregistro.model.UESuscripcion>)list) {
                if (subscriptionItem != null && (subscriptionItem.isActived() && subscriptionItem.isPremiumOffer())) {
                    subscription = subscriptionItem.getDuration();
                    subscriptionMethod = subscriptionItem.getMethodPay();
                    // A missing payment method becomes empty text, so the duration can still be
                    // stored below.
                    if (subscriptionMethod == null) {
                        subscriptionMethod = "";
                    }
                } else if (subscriptionItem != null && (subscriptionItem.isActived() && subscriptionItem.isConsentOffer())) {
                    consent = subscriptionItem.getOfferId();
                }
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Duration and method are stored or removed together. For example, an active premium
            // offer with a duration but no method stores the duration and an empty method, while a
            // null duration removes both keys.
            if (subscriptionMethod != null && subscription != null) {
                editor.putString("pref_registro_suscr", subscription);
                editor.putString("pref_registro_suscr_method", subscriptionMethod);
            } else {
                editor.remove("pref_registro_suscr");
                editor.remove("pref_registro_suscr_method");
            }
            if (consent != null) {
                editor.putString("pref_registro_suscr_consent", consent);
            } else {
                editor.remove("pref_registro_suscr_consent");
            }
            // apply writes in the background, so the success callback can run before the values
            // reach disk.
            editor.apply();
            if (executor != null) {
                executor.onSuccess(result);
            }
        }
    }

    public RemoteConfigCallbacks(Executor executor, String str, ResultSupplier callback) {
        this.executor = executor;
        this.context = str;
        this.callback = callback;
    }

    public RemoteConfigCallbacks(Object context, Object executor, Object callback) {
        this.context = context;
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object config) {
        ServiceDispatcher dispatcher = (ServiceDispatcher) this.context;
        com.google.android.gms.tasks.Task task = (com.google.android.gms.tasks.Task) this.executor;
        RolloutStateUpdater updater = (RolloutStateUpdater) this.callback;
        RolloutConfig rolloutConfig = (RolloutConfig) config;
        try {
            // The rollouts are taken from the task's result, and a null result publishes nothing.
            RolloutConfig rollouts = (RolloutConfig) task.getResult();
            if (rollouts != null) {
                // Parsing happens on the calling thread, and delivery to the updater is posted to
                // the dispatcher's store executor.
                RolloutsState rolloutsState = ((MultiTypeHandler3) dispatcher.graph).parseRollouts(rollouts);
                ((Executor) dispatcher.store).execute(new DispatchRunnable(16, updater, rolloutsState));
                return;
            }
        } catch (ConfigException e) {
            // A ConfigException is logged and swallowed, so onSuccess returns normally.
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }
}
