/*
 * Releases a scope by taking its store as a closable handle and closing it.
 */
package unnamed;

public final class ResourceCloser implements ThemeHolder {
    @Override
    public final void release(ResourceScope scope) {
        // The scope must be a ModifiableState whose store is a ClosableHandle, otherwise the casts
        // fail.
        Object store = ((ModifiableState) scope).getStore();
        ClosableHandle handle = (ClosableHandle) store;
        handle.close();
    }
}
