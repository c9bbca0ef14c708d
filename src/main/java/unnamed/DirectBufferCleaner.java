/*
 * Frees a direct ByteBuffer's native memory early by reaching its internal cleaner through
 * reflection. The static block probes once with a one-byte direct buffer and records three
 * handles: the cleaner field, that field's Unsafe offset when Unsafe is available, and the
 * cleaner's clean method. It logs whether the probe worked. release then uses these cached
 * handles, and runs inside a privileged action when a security manager is installed.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.AccessController;

import sun.misc.Unsafe;

/**
 * Attempts to release direct {@link ByteBuffer}s using reflection-based
 * access to the buffer's internal cleaner.
 */
public final class DirectBufferCleaner implements BufferReleaser {

    public static final InternalLogger2 logger =
            ClientFactoryBase.getLogger(DirectBufferCleaner.class.getName());

    public static final Field cleanerField;
    public static final long addressOffset;
    public static final Method cleanMethod;

    // Initialize reflection fields for direct ByteBuffer cleanup
    static {
        Field cf = null;
        Method cm = null;
        long addr = -1L;
        Throwable lastError = null;

        // The probe buffer really is cleaned by the invoke below, so a successful probe shows the
        // whole path works end to end.
        ByteBuffer sample = ByteBuffer.allocateDirect(1);
        try {
            Object result = AccessController.doPrivileged(
                    new ByteBufferFieldLookup(sample));
            // The lookup action hands back either the Field or a Throwable, and a Throwable is
            // rethrown so the catch below records it.
            if (result instanceof Throwable) {
                throw (Throwable) result;
            }
            cf = (Field) result;

            Object cleaner;
            if (ByteArrays.hasUnsafe()) {
                Unsafe unsafe = MemoryAccess.UNSAFE;
                addr = unsafe.objectFieldOffset(cf);
                cleaner = unsafe.getObject(sample, addr);
            } else {
                cleaner = cf.get(sample);
            }
            cm = cleaner.getClass().getDeclaredMethod("clean");
            cm.invoke(cleaner);
        } catch (Throwable t) {
            // Any failure resets every handle, leaving the field and method null and the offset at
            // -1.
            lastError = t;
            cf = null;
            cm = null;
            addr = -1L;
        }

        if (lastError == null) {
            logger.debug("java.nio.ByteBuffer.cleaner(): available");
        } else {
            logger.warn("java.nio.ByteBuffer.cleaner(): unavailable", lastError);
        }

        cleanerField = cf;
        addressOffset = addr;
        cleanMethod = cm;
    }

    public static void invokeCleaner(ByteBuffer buffer)
            throws IllegalAccessException, InvocationTargetException {
        Object cleaner;
        // An offset of -1 means Unsafe was not used during the probe, so the cleaner is read
        // through the reflected field instead.
        if (addressOffset == -1L) {
            cleaner = cleanerField.get(buffer);
        } else {
            cleaner = MemoryAccess.UNSAFE.getObject(buffer, addressOffset);
        }
        // A buffer whose cleaner field is null is left untouched.
        if (cleaner != null) {
            cleanMethod.invoke(cleaner);
        }
    }

    @Override
    public final void release(ByteBuffer buffer) {
        // Heap buffers hold no native memory, so they are skipped.
        if (!buffer.isDirect()) {
            return;
        }
        if (System.getSecurityManager() == null) {
            try {
                invokeCleaner(buffer);
            } catch (Throwable t) {
                MemoryAccess.propagate(t);
            }
        } else {
            Throwable err = (Throwable) AccessController.doPrivileged(
                    new ByteBufferReleaseAction(buffer));
            // A non-null result from the privileged action is treated as the failure and passed to
            // propagate.
            if (err != null) {
                MemoryAccess.propagate(err);
            }
        }
    }
}
