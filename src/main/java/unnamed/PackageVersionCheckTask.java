/*
 * Fetches a reply for the app's own package name and version code through a connection client and
 * completes a future with it, retrying on failure. Each run waits up to five seconds, and a
 * missing reply becomes a placeholder. A usable reply completes the future at once; otherwise a
 * retry task is scheduled with a growing delay.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class PackageVersionCheckTask implements Runnable {
    public final ads_mobile_sdk.i01 source;
    public final ResultFuture future;
    public final int attempt;
    public final long delayMs;

    public PackageVersionCheckTask(ads_mobile_sdk.i01 source, ResultFuture future, int attempt, long delayMs) {
        this.source = source;
        this.future = future;
        this.attempt = attempt;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        ResultFuture resultFuture = this.future;
        ads_mobile_sdk.i01 src = this.source;
        Context context = src.a;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            GassConnectionClient client = new GassConnectionClient(context, context.getPackageName(), Integer.toString(packageInfo.versionCode), 3);
            ads_mobile_sdk.rh response = null;
            try {
                // An interrupt while waiting is swallowed and handled like a timeout, with a null
                // reply.
                response = (ads_mobile_sdk.rh) ((LinkedBlockingQueue) client.responseQueue).poll(5000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
            if (response == null) {
                TimestampBuilder builder = ads_mobile_sdk.rh.D();
                builder.setTimestamp(32768L);
                response = (ads_mobile_sdk.rh) builder.build();
            }
            // Only a reply with B() true and x() equal to 32768 falls through to a retry; any
            // exception thrown above also does.
            if (!response.B() || response.x() != 32768L) {
                resultFuture.complete(response);
                return;
            }
        } catch (Throwable th) {
        }
        // Schedule another attempt; after the third one give up with no result
        int attempt = this.attempt;
        if (attempt < 3) {
            // Attempt 1 waits 100 ms; later attempts double the delay passed in, so with delayMs
            // 100 attempt 2 schedules attempt 3 after 200 ms, and attempt 3 completes with null.
            long delay = attempt != 1 ? 2L * this.delayMs : 100L;
            PackageVersionRetryTask retryTask = new PackageVersionRetryTask(src, resultFuture, attempt + 1, delay);
            if (delay > 0L) {
                // A positive delay is handed to src.g; otherwise the retry runs inline on this
                // thread.
                src.g.a(retryTask, delay);
            } else {
                retryTask.run();
            }
        } else {
            resultFuture.complete(null);
        }
    }
}
