/*
 * Holds two objects and a classifier, and serves as one of several callback types, each method
 * casting first and second to the types it needs. apply and onFailure choose a branch by
 * classifier and the other methods ignore it, so an instance only works for the callback it was
 * built for. The apply branches save an appended config entry, build the campaign fetch chain, or
 * raise a daily app-foreground counter. The other methods pass analytics to two consumers, start a
 * supplier on an executor, route sign-in failures, record a dismissal or forward a task.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompositeTask implements
        TaskContinuation,
        MapSource,
        io.reactivex.functions.Action,
        io.reactivex.functions.Function,
        ProviderConsumer,
        CompleterResolver
{
    /**
     * apply tests 4, 5 and anything else; onFailure tests 1 and anything else.
     */
    public final int classifier__;
    /**
     * What first and second hold depends on the callback used; a mismatch throws
     * ClassCastException at the cast.
     */
    public final Object first;
    public final Object second;

    public CompositeTask(final int classifier, final Object first, final Object second) {
        classifier__ = classifier;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(AnalyticsProvider analytics) {
        ProviderConsumer firstConsumer = (ProviderConsumer) first;
        ProviderConsumer secondConsumer = (ProviderConsumer) second;
        // Both consumers get the same analytics object, first before second.
        firstConsumer.accept(analytics);
        secondConsumer.accept(analytics);
    }

    @Override
    public Object apply(Object arg) {
        switch(classifier__) {
            case 4: {
                MaybeLoader loader = (MaybeLoader)this.first;
                ConfigEntry entry = (ConfigEntry)this.second;
                ConfigMessage3 message = (ConfigMessage3)arg;
                // getClass() here only forces a NullPointerException if loader is null.
                loader.getClass();
                Builder builder = ConfigMessage3.newBuilder(message);
                // copyOnWrite is called before each direct change to builder.instance, here and in
                // the branches below.
                builder.copyOnWrite();
                ((ConfigMessage3)builder.instance).addEntry(entry);
                ConfigMessage3 updated = (ConfigMessage3)builder.build();
                CampaignStore store = loader.dataStore;
                store.getClass();
                CompletionSource source = new CompletionSource(store, updated);
                // The updated message is written through CompletionSource, and the result is
                // chained with a MultiTypeDelegate holding the loader and that same updated
                // message.
                return (new io.reactivex.internal.operators.completable.l(source)).e(new MultiTypeDelegate(4, loader, updated));
            }
            case 5: {
                final ServiceContainer2 container = (ServiceContainer2)this.first;
                io.reactivex.internal.operators.maybe.f0 cached = (io.reactivex.internal.operators.maybe.f0)this.second;
                ConfigMessage3 message = (ConfigMessage3)arg;
                io.reactivex.j result;
                // Only when automatic data collection is on is the cached source filtered and
                // passed to CampaignFetchFunction with this message.
                if (container.router.isAutomaticDataCollectionEnabled()) {
                    Require filter = new Require(8);
                    io.reactivex.internal.operators.maybe.h filtered = new io.reactivex.internal.operators.maybe.h(cached, filter);
                    CampaignFetchFunction fetch = new CampaignFetchFunction(container, message);
                    io.reactivex.internal.operators.maybe.d0 fetched = new io.reactivex.internal.operators.maybe.d0(filtered, fetch, 0);
                    // This response sets only expiration, to 1, matching the one built when
                    // collection is off.
                    Builder fallbackBuilder = CampaignsResponse.newBuilder();
                    fallbackBuilder.copyOnWrite();
                    ((CampaignsResponse)fallbackBuilder.instance).setExpiration(1L);
                    io.reactivex.internal.operators.maybe.b0 fallback = io.reactivex.j.d((CampaignsResponse)fallbackBuilder.build());
                    io.reactivex.internal.operators.maybe.r0 withFallback = new io.reactivex.internal.operators.maybe.r0(fetched, fallback);
                    ErrorReporter reporter = new ErrorReporter(8);
                    io.reactivex.internal.functions.l emptyAction = io.reactivex.internal.functions.y.d;
                    // The wrappers below attach, in order, ErrorReporter, ContainerConsumer,
                    // AnalyticsConsumer and SettingsConsumer, then ErrorLogger in the other
                    // argument slot.
                    io.reactivex.internal.operators.maybe.m0 reported = new io.reactivex.internal.operators.maybe.m0(withFallback, reporter, emptyAction);
                    ContainerConsumer containerConsumer = new ContainerConsumer(25, container);
                    io.reactivex.internal.operators.maybe.m0 handled = new io.reactivex.internal.operators.maybe.m0(reported, containerConsumer, emptyAction);
                    AnalyticsRecorder recorder = container.analytics;
                    // Fails early with NullPointerException if the container has no analytics
                    // recorder, before the chain is returned.
                    Objects.requireNonNull(recorder);
                    AnalyticsConsumer analyticsConsumer = new AnalyticsConsumer(21, recorder);
                    io.reactivex.internal.operators.maybe.m0 recorded = new io.reactivex.internal.operators.maybe.m0(handled, analyticsConsumer, emptyAction);
                    InAppMessagingSettings settings = container.scheduler;
                    Objects.requireNonNull(settings);
                    SettingsConsumer settingsConsumer = new SettingsConsumer(15, settings);
                    io.reactivex.internal.operators.maybe.m0 scheduled = new io.reactivex.internal.operators.maybe.m0(recorded, settingsConsumer, emptyAction);
                    ErrorLogger errorLogger = new ErrorLogger(2);
                    io.reactivex.internal.operators.maybe.m0 logged = new io.reactivex.internal.operators.maybe.m0(scheduled, emptyAction, errorLogger);
                    io.reactivex.internal.operators.maybe.f next = io.reactivex.internal.operators.maybe.f.a;
                    io.reactivex.internal.functions.y.b(next, "next is null");
                    io.reactivex.internal.functions.q resumeNext = new io.reactivex.internal.functions.q(next);
                    result = new io.reactivex.internal.operators.maybe.k0(logged, resumeNext);
                } else {
                    LocaleUtils.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.");
                    Builder emptyBuilder = CampaignsResponse.newBuilder();
                    emptyBuilder.copyOnWrite();
                    ((CampaignsResponse)emptyBuilder.instance).setExpiration(1L);
                    result = io.reactivex.j.d((CampaignsResponse)emptyBuilder.build());
                }

                return result;
            }
            default: {
                SessionRequest request = (SessionRequest)this.first;
                AppForegroundRateLimitKey limitKey = (AppForegroundRateLimitKey)this.second;
                LimitCounter counter = (LimitCounter)arg;
                Builder counterBuilder = LimitCounter.newBuilder(counter);
                counterBuilder.copyOnWrite();
                ((LimitCounter)counterBuilder.instance).clearTimestamp();
                // The timestamp is cleared and the count raised by one, so a counter at 3 is
                // stored as 4.
                long nextCount = counter.getCount() + 1L;
                counterBuilder.copyOnWrite();
                ((LimitCounter)counterBuilder.instance).setCount(nextCount);
                LimitCounter updated = (LimitCounter)counterBuilder.build();
                Builder requestBuilder = SessionRequest.newBuilder(request);
                limitKey.getClass();
                requestBuilder.copyOnWrite();
                ((SessionRequest)requestBuilder.instance).getMutableLimits().put("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", updated);
                return (SessionRequest)requestBuilder.build();
            }
        }
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        Executor executor = (Executor)this.first;
        ResultSupplier supplier = (ResultSupplier)this.second;
        // One flag is shared by the listener and the runnable, so both act on the same state.
        AtomicBoolean flag = new AtomicBoolean(false);
        SwitchAction listener = new SwitchAction(18, flag);
        ListenerFuture future = completer.future;
        // With no future on the completer, no listener is added but the task still runs.
        if (future != null) {
            future.addListener(listener, SameThreadExecutor.INSTANCE);
        }

        TaskRunnable7 task = new TaskRunnable7(3, flag, completer, supplier);
        executor.execute(task);
        // Returns as soon as the task is handed over; it does not wait for the supplier.
        return Unit.INSTANCE;
    }

    @Override
    public void onFailure(Exception exception) {
        switch(this.classifier__) {
            // Classifier 1 sends the exception to the begin sign-in controller; any other value
            // sends it to the get-sign-in-intent controller, each with the cancellation signal.
            case 1:
                CredentialProviderBeginSignInController.$r8$lambda$X7C_ZlfIYxWiFWlSmjScArT1Nl0((CredentialProviderBeginSignInController)this.first, (CancellationSignal)this.second, exception);
                break;
            default:
                CredentialProviderGetSignInIntentController.$r8$lambda$a0GrM5QukP6bmXo0cH2qcS_PXsk((CredentialProviderGetSignInIntentController)this.first, (CancellationSignal)this.second, exception);
        }

    }

    @Override
    public void run() {
        DismissContext dismissContext = (DismissContext)this.first;
        DismissType dismissType = (DismissType)this.second;
        DisplayController controller = (DisplayController)dismissContext.controller;
        InAppMessageModel message = (InAppMessageModel)dismissContext.message;
        controller.getClass();
        // The dismissal recorder and the "fiam_dismiss" event run only when the message's metadata
        // does not ask to skip logging.
        if (!message.metadata.skipLogging) {
            SchedulerProvider schedulers = (SchedulerProvider)controller.schedulers;
            schedulers.scheduler().submit(controller.target, new DismissRecorder(controller, message, dismissType));
            controller.logEvent(message, "fiam_dismiss", false);
        }

        // run returns normally only if the listener map is empty; any entry leads to the exception
        // from unexpectedEntry.
        Iterator iterator = controller.listeners.entries.values().iterator();
        if (iterator.hasNext()) {
            throw StringBuilderHelper.unexpectedEntry(iterator);
        }
    }

    @Override
    public Object transform(com.google.android.gms.tasks.Task task) {
        RequestExecutor executor = (RequestExecutor)this.first;
        HashMap params = (HashMap)this.second;
        // Passes the task, 0L and the params map on, and returns whatever executor.execute
        // returns.
        return executor.execute(task, 0L, params);
    }
}
