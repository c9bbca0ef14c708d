package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Feeds an Rx observable into the channel of a callback flow: items are sent (waiting for room),
 * completion closes the channel and an error closes it with that error. The subscription is kept in
 * ref so the flow's close action can dispose it.
 */
public final class ChannelObserver implements Observer<Object> {
    public final ProducerScope<Object> scope;
    public final AtomicReference<Object> ref;

    public ChannelObserver(ProducerScope<Object> scope, AtomicReference<Object> ref) {
        this.scope = scope;
        this.ref = ref;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Already disposed by the close action (or subscribed twice): this subscription is dropped.
        if (!this.ref.compareAndSet(null, d)) {
            d.dispose();
        }
    }

    @Override
    public void onNext(Object t) {
        try {
            ChannelsKt.trySendBlocking(this.scope, t);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // An InterruptedException: RxJava interrupts the source thread on dispose, and the
            // channel is closed by then.
        }
    }

    @Override
    public void onError(Throwable e) {
        this.scope.close(e);
    }

    @Override
    public void onComplete() {
        this.scope.close(null);
    }
}
