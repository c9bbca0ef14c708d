/*
 * Future tied to a FrameContext channel that never reports completion: isReady is always false,
 * getNow always null, await returns at once, and listener removal does nothing. Listeners go to
 * the superclass, and the executor falls back to the channel's event loop when none was given.
 */
package unnamed;

public abstract class ChannelPromiseBase extends CompletedFuture implements ModifiableState {
    public final FrameContext channel;

    public ChannelPromiseBase(FrameContext frameContext, TaskExecutor taskExecutor) {
        super(taskExecutor);
        // A null channel is rejected here under the label "channel" before the field is set.
        AppUtils.requireNotNull(frameContext, "channel");
        this.channel = frameContext;
    }

    @Override
    public final FrameContext getStore() {
        return this.channel;
    }

    @Override
    public final FutureResult await() {
        return this;
    }

    @Override
    public final FutureResult addListener(FutureListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public final FutureResult removeListener(FutureListener listener) {
        // Does not detach the listener; anything added through addListener or withOption stays
        // registered.
        return this;
    }

    @Override
    public final ModifiableState withOption(ChannelListener listener) {
        super.addListener(listener);
        return this;
    }

    @Override
    public final TaskExecutor getExecutor() {
        TaskExecutor executor = this.executor;
        if (executor == null) {
            return this.channel.eventLoop();
        }
        return executor;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final Object getNow() {
        return null;
    }
}
