/*
 * Ties a job to a lifecycle source: on completion the target is cancelled with a null cause, and
 * detach unregisters this listener from the source.
 */
package unnamed;

public final class CompletionAdapter extends CompletionListener {
    public final CancellableJob target;
    public final Lifecycle2 source;

    public CompletionAdapter(Lifecycle2 source, CancellableJob target) {
        this.source = source;
        this.target = target;
    }

    @Override
    public final void detach() {
        this.source.removeListener(this);
    }

    @Override
    public final void onCompleted() {
        this.target.cancelWith(null);
    }
}
