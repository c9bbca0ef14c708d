package unnamed;

/**
 * One awaited job's node in an awaitAll: handle is its completion-handler registration on that
 * job, disposed when the waiting coroutine is cancelled (DisposeHandlersOnCancel).
 */
public final class DisposeHandle {
    public kotlinx.coroutines.DisposableHandle handle;
}
