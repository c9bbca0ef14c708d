/*
 * A retry entry that never allows a retry. On failure it runs the base failure handling and then
 * the base retry check.
 */
package unnamed;

public final class TerminalEntry extends RetryEntry {
    public TerminalEntry(RetryQueue queue, RetryListener listener, int i) {
        super(queue, listener, i);
    }

    @Override
    public final boolean canRetry(int i) {
        return false;
    }

    @Override
    public final void onFailure(int i) throws StreamException {
        super.onFailure(i);
        super.canRetry(i);
    }
}
