/*
 * Wraps a runnable; kind 0 first lowers the running thread's priority, and kind 1 reports the
 * wrapped runnable's string as its own.
 */
package unnamed;

import android.os.Process;

public final class ThreadPriorityRunnable implements Runnable {
    public final int kind;
    public final Runnable runnable;

    public ThreadPriorityRunnable(int i, Runnable runnable) {
        this.kind = i;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Runnable runnable = this.runnable;
        switch (i) {
            case 0:
                // Priority 10 is background level on Android; it stays set on the thread after the
                // wrapped task returns.
                Process.setThreadPriority(10);
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return this.runnable.toString();
            default:
                return super.toString();
        }
    }
}
