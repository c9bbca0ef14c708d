package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Handler callback of an EventDispatcher2 built over a listener set (as ExoPlayer's ListenerSet):
 * the "iteration finished" message (0) tells each live listener that was sent events since the
 * last time which event flags it got; a newer message already queued stops the round.
 */
public final class ListenerHandlerCallback implements Handler.Callback {
    public final EventDispatcher2 dispatcher;

    public ListenerHandlerCallback(EventDispatcher2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean handleMessage(Message message) {
        EventDispatcher2 d = this.dispatcher;
        // The listener-set constructor keeps the set in dispatcher, the finished event in
        // listenerLock and the handler wrapper in handlerWrapper.
        ListenerSet.IterationFinishedEvent finishedEvent = (ListenerSet.IterationFinishedEvent) d.listenerLock;
        for (Object element : (CopyOnWriteArraySet) d.dispatcher) {
            ListenerEntry entry = (ListenerEntry) element;
            if (!entry.released && entry.needsFlush) {
                com.google.android.exoplayer2.util.FlagSet flags = entry.flags.build();
                entry.flags = new com.google.android.exoplayer2.util.FlagSet.Builder();
                entry.needsFlush = false;
                finishedEvent.invoke(entry.listener, flags);
            }
            if (d.handlerWrapper instanceof MessagePool && ((MessagePool) d.handlerWrapper).handler.hasMessages(0)) {
                break;
            }
        }
        return true;
    }
}
