/*
 * Forwards a flow to its delegate, wrapping the collector in a SuspendBranchContinuation before
 * delegating collect; getData passes straight through.
 */
package unnamed;

public final class WrappedFlow implements FlowSource {
    public final FlowSource delegate;

    public WrappedFlow(FlowSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object collect(SuspendBlock collector, CoroutineFrame continuation) {
        // Wraps the collector before handing it to the delegate.
        SuspendBranchContinuation suspendBranchContinuation =
                new SuspendBranchContinuation(collector, null, 7);
        // The caller's continuation is passed on unchanged.
        return delegate.collect(suspendBranchContinuation, continuation);
    }

    @Override
    public final Collector2 getData() {
        return delegate.getData();
    }
}
