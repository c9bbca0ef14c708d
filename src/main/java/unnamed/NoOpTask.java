/*
 * A Releasable3 whose run() returns immediately without doing anything.
 */
package unnamed;

public final class NoOpTask extends Releasable3 {
    @Override
    public final void run() {
    }
}
