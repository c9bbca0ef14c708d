package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Keeps a looper's thread from holding on to its last message: every message it handles is
 * answered by a new empty message one second later, so the queue never stays idle with a stale
 * message referenced.
 */
public final class DelayedLooperHandler extends Handler {
    public DelayedLooperHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        sendMessageDelayed(obtainMessage(), 1000L);
    }
}
