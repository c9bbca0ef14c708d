/*
 * Runnable whose work is chosen by the taskId given at construction. Id 0 runs EmojiCompat
 * initialization inside a trace section, ids 1 and 2 do nothing, and id 3 posts two tasks to the
 * shared HandlerTasks handler. Any other id runs Cronet's init-thread setup: it registers network
 * change notification, waits for the native library load, then passes the value from ali.a to the
 * native init call. Each stage of that setup is closed with Trace.endSection on both the success
 * and failure paths.
 */
package unnamed;

import android.os.Handler;
import android.os.Trace;

import internal.J.N;

import java.lang.reflect.Method;

import org.chromium.net.NetworkChangeNotifier;
import org.chromium.net.RegistrationPolicyAlwaysRegister;

public final class InitTask implements Runnable {
    public final int taskId;

    public InitTask(int id) {
        this.taskId = id;
    }

    private void stepOne() {
    }

    private void stepTwo() {
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                try {
                    Method marker = y8f.b;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (kl4.c()) {
                        kl4.a().d();
                    }
                    return;
                } finally {
                    Method endMarker = y8f.b;
                    Trace.endSection();
                }
            case 1:
            case 2:
                return;
            case 3:
                Handler handler = HandlerTasks.handler;
                // With a null handler nothing is posted.
                if (handler != null) {
                    handler.post(HandlerTasks.immediateTask);
                    // The immediate task is queued first; the delayed one runs 200 ms after
                    // posting.
                    HandlerTasks.handler.postDelayed(HandlerTasks.delayedTask, 200L);
                    return;
                }
                return;
            default:
                gpi.a("CronetLibraryLoader#initializeOnInitThread");
                try {
                    lpi.M(za.a, zsi.t);
                    m63.h.open();
                    NetworkChangeNotifier.init();
                    NetworkChangeNotifier.setAutoDetectConnectivityState(new RegistrationPolicyAlwaysRegister());
                    v63.c();
                    int initApi = ali.a();
                    gpi.a("CronetLibraryLoader#initializeOnInitThread waiting on library load");
                    try {
                        // Blocks until m63.g is opened elsewhere, so the native init below cannot
                        // run before the library load finishes.
                        m63.g.block();
                    } catch (Throwable e) {
                        // Ends the section on failure and attaches any endSection error as
                        // suppressed, so the original exception is the one rethrown.
                        try {
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    // Each stage ends its own section on success before the next stage begins.
                    Trace.endSection();
                    gpi.a("CronetLibraryLoader#ensureInitialized calling cronetInitOnInitThread");
                    try {
                        N.MROCxiBo(initApi);
                    } catch (Throwable e) {
                        try {
                            Trace.endSection();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                        throw e;
                    }
                    Trace.endSection();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                // Closes the branch-wide section on success.
                Trace.endSection();
        }
    }
}
