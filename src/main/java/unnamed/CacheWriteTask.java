/*
 * Task that applies one write request to its owner's cache. perform works out whether the request
 * should be written and tells the callback that work has started. It then writes through
 * cache.writeOrdered or cache.write, depending on the ordered flag. It finishes the request with
 * that decision only when the write result carries no error.
 */
package unnamed;

public final class CacheWriteTask
        extends WriteTaskBase {

    public final WriteCoordinator owner;
    public final TitleProvider handler;
    public final boolean ordered;
    public final short priority;

    public CacheWriteTask(
            WriteCoordinator owner,
            WriteRequest request,
            TitleProvider handler,
            boolean writeBack,
            short requiredLevel,
            int maxVersion,
            RequestCallback callbackWrapper
    ) {

        // The base class receives whatever callbackWrapper.reset() returns as this task's
        // callback.
        super(owner, request, maxVersion, true, callbackWrapper.reset());

        this.owner = owner;
        this.handler = handler;
        // ordered takes the writeBack argument, and in perform it selects writeOrdered over write.
        this.ordered = writeBack;
        this.priority = requiredLevel;
    }

    @Override
    public final void onFailure(RequestChannel requestDispatcher, Throwable t) {

        // Reporting needs a dispatcher, so without one the error goes only to the callback.
        if (requestDispatcher != null) {
            owner.errorReporter
                    .report(requestDispatcher, true, t);
        }

        callback.onError(t);
    }

    @Override
    public final boolean isSameAs(WriteTaskBase other) {
        return false;
    }

    @Override
    public final int getWeight() {
        return 0;
    }

    @Override
    public final void perform(RequestChannel requestDispatcher, int dispatch) {

        boolean isDefaultOwner = owner.settings.flags.isDefault;
        boolean acquired = this.writeBack;

        WriteRequest packet = request;

        boolean doWrite = WriteCoordinator.shouldWrite(packet, handler, isDefaultOwner, acquired);

        callback.onStarted(this);

        WriteCache cache = owner.cache;
        int id = packet.id;
        int version = this.version;
        boolean writeBack = this.writeBack;

        TitleProvider handler = this.handler;
        boolean ordered = this.ordered;
        RequestCallback wrapper = callback;

        if ((ordered ? cache.writeOrdered(requestDispatcher, id, handler, priority, version, writeBack, wrapper)
                : cache.write(requestDispatcher, id, handler, version, writeBack, wrapper)).getError() == null) {
            packet.finish(doWrite);
        }
    }
}
