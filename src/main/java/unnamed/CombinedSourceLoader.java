/*
 * Builds and starts, inside the constructor, one event pipeline over three streams taken from the
 * container: the main stream, the event source's stream and the background stream. Their merged
 * events pass through a StreamEventConsumer, then move to the background scheduler to be mapped by
 * a ClickCallback, then to the foreground scheduler, where a CallbackDispatcher4 holding this
 * loader receives them. The constructor also registers an IdListener on the token store's id
 * fetch. There is no separate start call, because subscribing is the constructor's last step.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class CombinedSourceLoader {
    /**
     * The constructor never assigns this, so it starts as null.
     */
    public MultiTypeDelegate pendingAdapter;
    public final MessageListener listener;
    public final Executor executor;
    public final MessageStorage storage;


    public CombinedSourceLoader(ServiceContainer2 streams,
                                TokenStore tokenStore,
                                MessageListener listener,
                                MessageStorage storage,
                                Executor executor) {
        try {
            // These fields are assigned before any other step, so they are already set when the
            // dispatcher, which holds this loader, is subscribed at the end.
            this.listener = listener;
            this.storage = storage;
            this.executor = executor;

            ((TokenStoreImpl) tokenStore).fetchId().addListener(executor, new IdListener(4));

            io.reactivex.internal.operators.flowable.j2 j2 = streams.mainStream;
            io.reactivex.internal.operators.flowable.j2 j2Local = streams.eventSource.stream;
            io.reactivex.internal.operators.flowable.j2 j2Daily = streams.backgroundStream;
            int bufferSize = io.reactivex.Flowable.bufferSize();
            io.reactivex.internal.functions.y.b(j2, "source1 is null");
            io.reactivex.internal.functions.y.b(j2Local, "source2 is null");
            io.reactivex.internal.functions.y.b(j2Daily, "source3 is null");

            StreamPublisher[] j2s = {j2, j2Local, j2Daily};
            // Merge the three sources, subscribing to at most three at once.
            io.reactivex.Flowable merged = new io.reactivex.internal.operators.flowable.e1(j2s)
                    .e(io.reactivex.internal.functions.y.a, 3, bufferSize);
            StreamEventConsumer onEvent = new StreamEventConsumer(25);
            io.reactivex.internal.functions.l noOp = io.reactivex.internal.functions.y.d;
            merged.getClass();
            io.reactivex.Flowable observed = new io.reactivex.internal.operators.flowable.a0(merged, onEvent, noOp);
            SchedulerPair schedulers = streams.clock;
            io.reactivex.internal.operators.flowable.v0 onBackground = observed.i(schedulers.background);
            ClickCallback mapper = new ClickCallback(17, streams);
            io.reactivex.internal.functions.y.d(2, "prefetch");
            io.reactivex.Flowable mapped;
            // The mapping stage depends on the runtime type of the background stream; when its
            // call() returns null, a fixed flowable takes the mapper's place and the mapper never
            // runs.
            if ((Object) onBackground instanceof io.reactivex.internal.fuseable.h) {
                Object value = ((io.reactivex.internal.fuseable.h) (Object) onBackground).call();
                mapped = value == null ? io.reactivex.internal.operators.flowable.f0.b
                        : new io.reactivex.internal.operators.flowable.n2(value, mapper);
            } else {
                mapped = new io.reactivex.internal.operators.flowable.g(onBackground, mapper);
            }
            io.reactivex.Flowable onForeground = mapped.i(schedulers.foreground);
            CallbackDispatcher4 dispatcher = new CallbackDispatcher4(19, this);
            onForeground.k(new io.reactivex.internal.subscribers.c(dispatcher));
        } catch (Throwable thrown) {
            // Any failure, including a checked exception or a failed cast of the token store,
            // reaches the caller as the original throwable rather than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
