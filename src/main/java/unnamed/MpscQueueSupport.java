/*
 * Sets isAvailable once, at class load. The privileged probe runs only when ByteArrays.k() is
 * true. A skipped probe or a null result means unavailable.
 */
package unnamed;

import java.security.AccessController;

public abstract class MpscQueueSupport {
    public static boolean isAvailable;

    static {
        if ((ByteArrays.k() ? AccessController.doPrivileged(new UnitSupplier()) : null) == null) {
            ByteArrays.a.debug("org.jctools-core.MpscChunkedArrayQueue: unavailable");
            isAvailable = false;
        } else {
            ByteArrays.a.debug("org.jctools-core.MpscChunkedArrayQueue: available");
            isAvailable = true;
        }
    }
}
