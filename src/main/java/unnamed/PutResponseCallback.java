/*
 * Handles the reply to one outstanding put on a realtime connection. It logs the raw reply, then
 * reports to the listener only if the same state object is still registered under the request id.
 * Status "ok" reports two nulls, and any other status passes the status plus the "d" field. In
 * every case the connection is told that the request finished.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class PutResponseCallback implements AuthCallback {
    public final RealtimeConnection client;
    public final long requestId;
    public final RequestResultListener listener;
    public final String label;
    public final RequestState pending;

    public PutResponseCallback(RealtimeConnection client, String label, long requestId, RequestState pending, RequestResultListener listener) {
        this.client = client;
        this.label = label;
        this.requestId = requestId;
        this.pending = pending;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Map msg) {
        RealtimeConnection connection = this.client;
        HashMap map = connection.outstandingPuts;
        ConnectionLogger logger = connection.logger;
        if (logger.isLoggable()) {
            logger.logError(this.label + " response: " + msg, null);
        }
        long j = this.requestId;
        // The identity check means a reply for a request that was already removed or replaced
        // under this id only gets logged and is not delivered.
        if ((RequestState) map.get(Long.valueOf(j)) == this.pending) {
            map.remove(Long.valueOf(j));
            String str = (String) msg.get("s");
            if (str.equals("ok")) {
                this.listener.onResult(null, null);
            } else {
                this.listener.onResult(str, (String) msg.get("d"));
            }
        } else if (logger.isLoggable()) {
            logger.logError(StringHelper.surround(j, "Ignoring on complete for put ", " because it was removed already."), null);
        }
        connection.onRequestFinished();
    }
}
