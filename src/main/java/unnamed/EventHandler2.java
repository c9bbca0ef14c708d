/*
 * Binds a reflected Method to a target object and calls it with each event passed to handleEvent.
 * valid is public and is not changed here; once it is false, handleEvent throws an illegal-state
 * error instead of calling the method. Two handlers are equal when they hold an equal Method and
 * the same target instance, and the hash is worked out once in the constructor from both. Checked
 * exceptions from the call are thrown on unchanged through an unchecked cast rather than wrapped.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class EventHandler2 {
    public final int hash;
    public final Object target;
    public final Method method;
    public boolean valid = true;

    public EventHandler2(Method method, Object obj) {
        if (method == null) {
            MultiTypeAdapter.throwNullPointer("EventHandler method cannot be null.");
            // If the helper returns, throw null raises a NullPointerException, so construction
            // stops either way.
            throw null;
        }
        this.target = obj;
        this.method = method;
        // Makes non-public handler methods callable through invoke.
        method.setAccessible(true);
        int methodHash = method.hashCode() + 31;
        // Example: a method hash of 10 and a target hash of 5 give (10 + 31) * 31 + 5 = 1276; a
        // null target throws NullPointerException here.
        this.hash = (methodHash * 31) + obj.hashCode();
    }

    public final void handleEvent(Object obj) {
        try {
            if (!this.valid) {
                SwitchAdapter.throwIllegalState(toString().concat(" has been invalidated and can no longer handle events."));
                return;
            }
            try {
                this.method.invoke(this.target, obj);
            } catch (IllegalAccessException e) {
                // An access failure is only logged, so the event is dropped without an exception
                // reaching the caller.
                DebugLogger.logError(e);
            } catch (InvocationTargetException e2) {
                // An Error raised inside the handler is thrown as itself, while any other cause
                // stays wrapped in the InvocationTargetException.
                if (e2.getCause() instanceof Error) {
                    throw ((Error) e2.getCause());
                }
                throw e2;
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EventHandler2.class != obj.getClass()) {
            return false;
        }
        EventHandler2 other = (EventHandler2) obj;
        return this.method.equals(other.method) && this.target == other.target;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return "[EventHandler " + this.method + "]";
    }

    /**
     * T is erased, so the cast does nothing at run time and a checked exception leaves callers
     * that do not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
