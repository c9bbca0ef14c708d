/*
 * Packs three privileged operations into one PrivilegedAction chosen by kind: 0 clears a thread's
 * context class loader, 1 looks up a buffer class's constructor, and any other value lists a
 * network interface's addresses. run casts target to the type its branch needs, so a kind that
 * does not match its target fails with ClassCastException.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.security.PrivilegedAction;
import java.util.Enumeration;

public final class PrivilegedDispatch implements PrivilegedAction {
    public final int kind;
    public final Object target;

    public PrivilegedDispatch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object run() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                return clearContextClassLoader((Thread) target);
            case 1:
                return findDirectBufferConstructor((ByteBuffer) target);
            default:
                return getInetAddresses((NetworkInterface) target);
        }
    }

    /**
     * Always returns null; the Void type only fills PrivilegedAction's Object result.
     */
    public static Void clearContextClassLoader(Thread thread) {
        thread.setContextClassLoader((ClassLoader)null);
        return null;
    }

    // Returns the buffer class's (long, int) constructor, or the exception that prevented its use.
    public static Object findDirectBufferConstructor(ByteBuffer buffer) {
        Object result;
        try {
            Constructor declaredConstructor = buffer.getClass().getDeclaredConstructor(new Class[]{Long.TYPE, Integer.TYPE});
            result = declaredConstructor;
            // A non-null exception from trySetAccessible replaces the constructor as the result,
            // so callers must check which type they got back.
            RuntimeException failure = CollectionViews.trySetAccessible(declaredConstructor, true);
            if (failure != null) {
                result = failure;
            }
        } catch (NoSuchMethodException exception) {
            result = exception;
        } catch (SecurityException exception) {
            result = exception;
        }
        return result;
    }

    public static Enumeration getInetAddresses(NetworkInterface networkInterface) {
        return networkInterface.getInetAddresses();
    }
}
