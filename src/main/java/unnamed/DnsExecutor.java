/*
 * Executor whose execute hands every runnable straight to AndroidDns.c.
 */
package unnamed;

import java.util.concurrent.Executor;

import okhttp3.android.AndroidDns;

public final class DnsExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        AndroidDns.c(runnable);
    }
}
