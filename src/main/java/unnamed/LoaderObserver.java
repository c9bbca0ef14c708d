/*
 * Binds a LoaderState to the observer machinery of MainThreadValue. Construction claims the
 * state's single listener slot, becoming active starts loading, and becoming inactive only clears
 * the started flag. A stored request/response pair lets restartLoader re-attach the response
 * observer, and the overridden removeObserver drops that pair.
 */
package unnamed;

public final class LoaderObserver extends MainThreadValue {
    public final LoaderState loaderState;
    public LifecycleProvider pendingRequest;
    public LoaderResponse pendingResponse;

    public LoaderObserver(LoaderState loaderState) {
        this.loaderState = loaderState;
        // A state accepts one listener, so constructing a second observer for the same state takes
        // the failure path instead of overwriting the slot.
        if (loaderState.listener != null) {
            SwitchAdapter.throwIllegalState("There is already a listener registered");
            throw null;
        }
        loaderState.listener = this;
    }

    @Override
    public final void onActive() {
        LoaderState loaderState = this.loaderState;
        loaderState.started = true;
        loaderState.reset = false;
        loaderState.abandoned = false;
        // Permits left from an earlier run are discarded after the flags are set to started, not
        // reset and not abandoned, and before loading begins.
        loaderState.semaphore.drainPermits();
        loaderState.startLoading();
    }

    @Override
    public final void onInactive() {
        this.loaderState.started = false;
    }

    @Override
    public final void removeObserver(LoaderOwner observer) {
        super.removeObserver(observer);
        this.pendingRequest = null;
        this.pendingResponse = null;
    }

    public final void restartLoader() {
        LifecycleProvider request = this.pendingRequest;
        LoaderResponse response = this.pendingResponse;
        // Nothing happens unless both pending values are set.
        if (!(request == null || response == null)) {
            // The superclass removeObserver is called directly because the overridden version
            // would null out the pair that is about to be reused.
            super.removeObserver(response);
            observe(request, response);
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = ErrorLogger2.builderOf(64, "LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #0 : ");
        Class loader = loaderState.getClass();
        sb.append(loader.getSimpleName());
        sb.append("{");
        sb.append(Integer.toHexString(System.identityHashCode(loaderState)));
        sb.append("}}");
        return sb.toString();
    }
}
