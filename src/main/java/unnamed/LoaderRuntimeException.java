/*
 * Unchecked Android runtime exception that carries only the message string passed to its
 * superclass.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class LoaderRuntimeException extends AndroidRuntimeException {
    public LoaderRuntimeException(String name) {
        super(name);
    }
}
