package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A context that can be attached to the current thread. The attached context is obtained back
 * using the {@link #current} method.
 */
public class ScopedContext {

    public static final Logger LOG = Logger.getLogger(ScopedContext.class.getName());

    /**
     * The root context. It stands for the current context when no other context is attached.
     */
    public static final ScopedContext ROOT = new ScopedContext();

    /*
     * Length of the ancestor chain at which an abnormally long chain is logged.
     */
    static final int MAX_DEPTH = 1000;

    public final IndexedCollection listener;

    /**
     * The number of ancestor contexts to this context. Used to report abnormally long chains.
     */
    public final int depth;

    public ScopedContext(ScopedContext parent, IndexedCollection cancellationListener) {
        listener = cancellationListener;
        // A null parent throws here. Depth counts ancestors, and ROOT has depth 0.
        depth = parent.depth + 1;
        // The warning fires once, at exactly MAX_DEPTH, and deeper contexts do not log again.
        if (depth == MAX_DEPTH) {
            LOG.log(Level.SEVERE, "Context ancestry chain length is abnormally long. "
                            + "This suggests an error in application code. Length exceeded: " + MAX_DEPTH,
                    new Exception());
        }
    }

    /** Create a new context which is independent and has no parent. */
    public ScopedContext() {
        listener = null;
        depth = 0;
    }

    /** Returns the context attached to the current thread, or {@link #ROOT} if none is. */
    public static ScopedContext current() {
        // An empty thread-local slot stands for ROOT.
        ScopedContext current = (ScopedContext) ThreadLocalStorage.LOCAL_CONTEXT.get();
        if (current == null) {
            current = ROOT;
        }
        return current;
    }

    /**
     * Attach this context to the thread-local storage as the current context and return the {@code
     * previous} context which was previously stored.
     *
     * @return the {@code previous} context that was current before this method. This must be passed
     *         into {@link #detach} when you are done with this context.
     */
    public ScopedContext attach() {
        ThreadLocal local = ThreadLocalStorage.LOCAL_CONTEXT;
        ScopedContext previous = (ScopedContext) local.get();
        // ROOT is returned as previous when the slot is empty, so passing it back to detach clears
        // the slot.
        if (previous == null) {
            previous = ROOT;
        }
        local.set(this);
        return previous;
    }

    /**
     * Detach this context from the thread-local storage and set {@code toAttach} as the new
     * {@link #current} context. Logs an error if this context was not the attached one.
     *
     * @param toAttach the context that was replaced by a call to {@link #attach}.
     */
    public void detach(ScopedContext toAttach) {
        if (toAttach == null) {
            MultiTypeAdapter.throwNullPointer("toAttach");
            return;
        }
        ThreadLocal local = ThreadLocalStorage.LOCAL_CONTEXT;
        ScopedContext current = (ScopedContext) local.get();
        // A mismatch is only logged. The slot is still overwritten with toAttach.
        if ((current == null ? ROOT : current) != this) {
            ThreadLocalStorage.LOGGER.log(Level.SEVERE, "Context was not attached when detaching",
                    new Throwable().fillInStackTrace());
        }
        // ROOT is stored as null, so the slot is cleared and current() maps it back to ROOT.
        if (toAttach != ROOT) {
            local.set(toAttach);
            return;
        }
        local.set(null);
    }

}
