/*
 * Adapts ProfilingHelper.onProfilingResult to java.util.function.Consumer by casting each accepted
 * object to ProfilingResult.
 */
package unnamed;

import android.os.ProfilingResult;

import java.util.function.Consumer;

public final class ProfilingResultConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ProfilingHelper.onProfilingResult((ProfilingResult) obj);
    }
}
