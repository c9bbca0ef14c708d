/*
 * Runs one of two actions on a StartupTask, chosen by taskId. A taskId of 0 starts the owner's
 * reactive configuration loop and sets a tracker callback; any other value closes the event
 * tracker and then calls owner.disposables.d(). Both actions return VoidResult.INSTANCE, except a
 * start whose check on owner.disposables.b is already true.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask2 implements Callable {
    public final int taskId;
    public final StartupTask owner;

    public CallableTask2(StartupTask owner, int taskId) {
        this.taskId = taskId;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int value = this.taskId;
        StartupTask owner = this.owner;
        switch (value) {
            case 0:
                boolean initialized = owner.disposables.b;
                VoidResult result = null;
                // When owner.disposables.b is true, only an error is logged and null is returned
                // instead of VoidResult.INSTANCE.
                if (initialized) {
                    Logger7.error("Welredor has already been initialized");
                } else {
                    try {
                        // Joins the fetched configuration with the update stream;
                        // distinctUntilChanged drops equal consecutive updates, and
                        // switchMapCompletable drops the work for an older update once a newer one
                        // arrives. The resulting subscription is handed to owner.disposables.
                        owner.disposables.b(io.reactivex.internal.operators.flowable.o2.b(new io.reactivex.internal.operators.completable.u(io.reactivex.Completable.g(owner.fetchingConfigProvider.getConfigurationAsCompletable(), owner.getConfigProvider().updates.map(new DisplayConsumer(4, new SwitchLambda2(8, owner))).distinctUntilChanged((io.reactivex.functions.BiPredicate) new InterstitialUrlHandler(0, new EqualityCheck(1))).switchMapCompletable(new ActionAdapter(3, new CallbackDispatcher2(11, owner)))), io.reactivex.internal.functions.y.d, io.reactivex.internal.functions.y.c, io.reactivex.internal.functions.y.c, new MultiCallbackAdapter(6, owner)).j(io.reactivex.schedulers.Schedulers.c), new BoundFunction(9, owner), io.reactivex.rxkotlin.g.p));
                        owner.getEventTracker().callback = new TrackerCallback(owner);
                    } catch (Throwable th) {
                        // Any failure while building or subscribing goes to handleFatalError, and
                        // the method still returns VoidResult.INSTANCE.
                        owner.handleFatalError("Unhandled error starting main reactive loop", th);
                    }
                    result = VoidResult.INSTANCE;
                }
                return result;
            default:
                owner.getEventTracker().close();
                owner.disposables.d();
                return VoidResult.INSTANCE;
        }
    }
}
