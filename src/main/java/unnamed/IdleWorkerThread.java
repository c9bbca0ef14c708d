/*
 * Starts a lowest-priority thread (19) that only waits on its own monitor until it is interrupted,
 * then ends; the wait repeats inside the loop, so a spurious wakeup does not end it.
 */
package unnamed;

public final class IdleWorkerThread extends Thread {
    public IdleWorkerThread(final ThreadGroup threadGroup, final String s) {
        super(threadGroup, s);
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        final IdleWorkerThread lock = this;
        synchronized (lock) {
            try {
                while (true) {
                    this.wait();
                }
            } catch (final InterruptedException ex) {
            }
        }
    }
}
