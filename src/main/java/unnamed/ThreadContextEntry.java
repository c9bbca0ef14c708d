package unnamed;

/**
 * A context element that sets thread-local state while a coroutine runs on a thread:
 * updateThreadContext installs it and returns the previous state, which restoreThreadContext puts
 * back when the coroutine leaves the thread.
 */
public interface ThreadContextEntry extends ContextElement2 {
    Object updateThreadContext();

    void restoreThreadContext(Object oldState);
}
