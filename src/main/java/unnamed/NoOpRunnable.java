/*
 * A Runnable whose run does nothing; the int constructor argument is ignored.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {
    private NoOpRunnable() {
        throw null;
    }

    public NoOpRunnable(int i) {
    }

    @Override
    public final void run() {
    }
}
