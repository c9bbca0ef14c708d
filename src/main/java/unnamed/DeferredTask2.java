/*
 * Runs one of three deferred jobs chosen by mode. Mode 0 adds a positive count to a channel
 * buffer's pending demand and triggers delivery, and any failure goes to the channel. Mode 2
 * passes count to a session handler. Other modes fetch the config for the app's own package and
 * version code, store it on the PackageCheck, and resubmit themselves with count plus one while
 * the response is unusable.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.concurrent.Future;

/**
 * What payload and count mean depends on mode: 0 channel message request, 2
 * session handler, any other value a config fetch with retries.
 */
public final class DeferredTask2 implements Runnable {
    public final int mode;
    public final Object payload;
    public final int count;

    public DeferredTask2(int count, int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
        this.count = count;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean valid = false;
        switch (mode) {
            case 0:
                MessageChannel channel = (MessageChannel) this.payload;
                try {
                    Tracing.startTask();
                    try {
                        Tracing.linkIn();
                        ChannelBuffer buffer = channel.buffer;
                        int numMessages = this.count;
                        // valid becomes true only for a positive count, such as 3. Zero or a
                        // negative count leaves it false when Decryptor.checkArgument receives it.
                        if (numMessages > 0) {
                            valid = true;
                        }

                        Decryptor.checkArgument("numMessages must be > 0", valid);
                        // A closed buffer gets no added demand. The count is widened to long
                        // before it is added to pending.
                        if (!buffer.isClosed()) {
                            buffer.pending += (long) numMessages;
                            buffer.deliver();
                        }
                    } finally {
                        Tracing.taskCloseable.getClass();
                    }
                } catch (Throwable error) {
                    // Any Throwable from the block goes to channel.handleError, and run ends.
                    channel.handleError(error);
                    return;
                }
                break;
            case 2:
                ((SessionTask) this.payload).handler.handle(this.count);
                break;
            default:
                int attempt = this.count;
                PackageCheck check = (PackageCheck) this.payload;
                // count is both the retry number and the delay in seconds. Count 0 fetches at once
                // and count 3 sleeps 3000 ms. An interrupt restores the flag and abandons the
                // attempt.
                if (attempt > 0) {
                    try {
                        Thread.sleep((long) (attempt * 1000));
                    } catch (InterruptedException ignored) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }

                ConfigResponse wrapper;
                try {
                    Context context = check.context;
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    wrapper = Logger3.fetchConfig(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                } catch (Throwable e) {
                    // Any failure, including an unknown package name, is recorded as a null
                    // response.
                    wrapper = null;
                }

                check = (PackageCheck) this.payload;
                check.response = wrapper;
                // The response is stored even when unusable. A retry is scheduled only for counts
                // 0 to 3, so at most five fetches run. For example, count 4 with a null response
                // stops here. Unusable means null, no digest, the literal digest shown, no details
                // or value, or a value of -2.
                if (this.count < 4 && (wrapper == null || !wrapper.hasDigest() || wrapper.getDigest().equals("0000000000000000000000000000000000000000000000000000000000000000") || !wrapper.hasDetails() || !wrapper.getDetails().hasValue() || wrapper.getDetails().getValue() == -2L)) {
                    int next = this.count + 1;
                    if (check.retryEnabled) {
                        Future future = check.executor.submit(new DeferredTask2(next, 3, check));
                        if (future != null) {
                            check.future = future;
                        }
                    }
                }
        }

    }

}
