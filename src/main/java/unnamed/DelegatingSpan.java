/*
 * A snapshot that keeps its own context function but forwards dispatch, flush, id, root, active
 * state and further context requests elsewhere. It forwards to its parent, or to
 * SyncRegistry.emptySnapshot when it has none. Its context is built once in the constructor from
 * the caller's block and the parent's context, and withContext layers more blocks on top of it.
 * Cancelling reaches the parent only when requested at construction, and pause and resume both end
 * by throwing.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public final class DelegatingSpan extends StateSnapshot {
    public final boolean cancelParentOnCancel;
    public Function1 context;
    public final long creationTime;
    public final boolean isNested;
    public final StateSnapshot parent;

    public DelegatingSpan(StateSnapshot parent, Function1 block, boolean isNestedSpan, boolean cancelParentOnCancel) {
        super(0L, TrackSnapshot.EMPTY);
        this.parent = parent;
        this.isNested = isNestedSpan;
        this.cancelParentOnCancel = cancelParentOnCancel;
        Function1 parentContext;
        // A missing parent and a parent without a context both fall back to the empty snapshot's
        // context.
        if (parent == null || (parentContext = parent.getContext()) == null) {
            parentContext = SyncRegistry.emptySnapshot.context;
        }
        this.context = SyncRegistry.createContext(block, parentContext, isNestedSpan);
        this.creationTime = LocaleUtils.now();
    }

    public final StateSnapshot delegate() {
        StateSnapshot snapshot = this.parent;
        // Every forwarding method goes through here, so a null parent never reaches them.
        return snapshot == null ? SyncRegistry.emptySnapshot : this.parent;
    }

    @Override
    public final void cancel() {
        // This is set before the flag check, so the span counts as modified even when the parent
        // keeps running.
        this.modified = true;
        if (!this.cancelParentOnCancel) {
            return;
        }
        StateSnapshot parent = this.parent;
        if (parent != null) {
            parent.cancel();
        }
    }

    @Override
    public final void dispatch(DispatchEvent dispatchEvent) {
        delegate().dispatch(dispatchEvent);
    }

    @Override
    public final void flush() {
        delegate().flush();
    }

    @Override
    public final Function1 getContext() {
        return this.context;
    }

    @Override
    public final long getId() {
        return delegate().getId();
    }

    @Override
    public final Function1 getOwner() {
        return null;
    }

    @Override
    public final TrackSnapshot getRoot() {
        return delegate().getRoot();
    }

    @Override
    public final boolean isActive() {
        return delegate().isActive();
    }

    @Override
    public final void pause() {
        LocaleUtils.unsupported();
        throw new NullPointerException();
    }

    @Override
    public final void resume() {
        LocaleUtils.unsupported();
        throw new NullPointerException();
    }

    @Override
    public final StateSnapshot withContext(Function1 block) {
        // The new block is always layered on this span's context as nested. A non-nested span then
        // asks its delegate for a plain snapshot and wraps it with the combined context. A nested
        // span hands the combined context straight down.
        Function1 ownContext = this.context;
        Function1 createContext = SyncRegistry.createContext(block, ownContext, true);
        if (!this.isNested) {
            return SyncRegistry.wrapNested(delegate().withContext(null), createContext, true);
        }
        return delegate().withContext(createContext);
    }
}
