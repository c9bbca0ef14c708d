/*
 * Consumer that receives a report filename, logs it under the FirebaseCrashlytics tag along with
 * the session ID, and passes it to the queue held by sender together with the int from config.a.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import java.util.function.Consumer;

public final class ReportQueueConsumer implements Consumer {
    public final rld sender;
    public final String sessionId;
    public final ag7 config;

    public ReportQueueConsumer(rld reportQueue, String sessionId, ag7 config) {
        this.sender = reportQueue;
        this.sessionId = sessionId;
        this.config = config;
    }

    @Override
    public final void accept(Object reportFilename) {
        // Any argument that is not a String throws ClassCastException.
        String filename = (String) reportFilename;
        String str = this.sessionId;
        Log.i("FirebaseCrashlytics", StringJoiner2.concat("Queueing ", filename, " for upload for session: ", str), null);

        vkc reportQueue = this.sender.h;
        int rateLimiterType = this.config.a;
        // Queues only when vkc.b accepts, and the Boolean result is discarded.
        if (vkc.b(reportQueue.a)) {
            ((Boolean) reportQueue.e(new pkc(reportQueue, filename, str, rateLimiterType))).booleanValue();
        }
    }
}
