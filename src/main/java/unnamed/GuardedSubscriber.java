/*
 * Extends ForwardingSink and overrides onEvent, passing each event to the superclass's onEvent
 * with its node wrapped in a ClosingListener. If that call throws, the exception is swallowed and
 * the ChannelRefCounter is released instead.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import okio.ForwardingSink;

public final class GuardedSubscriber extends ForwardingSink {
    public final ChannelRefCounter fallback;

    public GuardedSubscriber(EventSink2 eventSink2, ChannelRefCounter channelRefCounter) {
        super(eventSink2);
        this.fallback = channelRefCounter;
    }

    @Override
    public final void onEvent(AbstractNode abstractNode, Disposable disposable) {
        try {
            super.onEvent(new ClosingListener(this, abstractNode), disposable);
        } catch (Exception unused) {
            this.fallback.release();
        }
    }
}
