/*
 * Handles timeout messages for a TimeoutManager. Message 0 carries a request, and postResult is
 * called with 2 only if that request is still the manager's pendingHolder or diskCache.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageHandlerCallback implements Handler.Callback {
    public final TimeoutManager owner;

    public MessageHandlerCallback(TimeoutManager timeoutManager) {
        this.owner = timeoutManager;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Returning false for other codes lets the Handler process them itself.
        if (message.what != 0) {
            return false;
        }
        TimeoutManager timeoutManager = this.owner;
        TimeoutRequest cLRUTimeoutRequest = (TimeoutRequest) message.obj;
        // The identity check runs under the manager's lock, so a request that was replaced in the
        // meantime is ignored.
        synchronized (timeoutManager.lock) {
            if ((TimeoutRequest) timeoutManager.pendingHolder == cLRUTimeoutRequest || (TimeoutRequest) timeoutManager.diskCache == cLRUTimeoutRequest) {
                timeoutManager.postResult(cLRUTimeoutRequest, 2);
            }
        }
        return true;
    }
}
