/*
 * Runs ReflectionHelper.lookup as a privileged action, passing its result or its
 * IllegalAccessException back to the caller.
 */
package unnamed;

import java.security.PrivilegedExceptionAction;

public final class PrivilegedRunner implements PrivilegedExceptionAction {
    @Override
    public final Object run() throws IllegalAccessException {
        return ReflectionHelper.lookup();
    }

}
