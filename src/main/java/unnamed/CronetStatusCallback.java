/*
 * Runnable that reports a status of -1 to a DelegatingStatusListener inside a trace section, and
 * closes that section whether the listener returns or throws.
 */
package unnamed;

import android.os.Trace;

public final class CronetStatusCallback implements Runnable {
    public final DelegatingStatusListener callback;

    public CronetStatusCallback(CronetOptions workerProfile, DelegatingStatusListener delegatingStatusListener) {
        this.callback = delegatingStatusListener;
    }

    @Override
    public final void run() {
        TraceSection.beginSection("CronetUrlRequest#getStatus running callback");
        try {
            this.callback.onStatus(-1);
        } catch (Throwable th) {
            try {
                Trace.endSection();
            } catch (Throwable th2) {
                // If ending the section also fails, that failure is attached as suppressed, so the
                // listener's own exception is the one that propagates.
                th.addSuppressed(th2);
            }
            throw th;
        }
        Trace.endSection();
    }
}
