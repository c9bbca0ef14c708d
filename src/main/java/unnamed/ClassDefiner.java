/*
 * Defines a class from raw bytes inside a given class loader, packaged as a PrivilegedAction. The
 * new class is always named after InjectedClass and covers the whole byte array, from offset 0 to
 * its length.
 */
package unnamed;

import java.lang.reflect.Method;
import java.security.PrivilegedAction;

public final class ClassDefiner implements PrivilegedAction {
    public final ClassLoader classLoader;
    public final byte[] classBytes;

    public ClassDefiner(ClassLoader classLoader, byte[] classBytes) {
        this.classLoader = classLoader;
        this.classBytes = classBytes;
    }

    @Override
    public final Object run() {
        byte[] classBytes = this.classBytes;
        try {
            // defines the class through the non-public ClassLoader.defineClass
            Method method = ClassLoader.class.getDeclaredMethod("defineClass", new Class[]{String.class, byte[].class, Integer.TYPE, Integer.TYPE});
            method.setAccessible(true);
            return (Class) method.invoke(this.classLoader, new Object[]{InjectedClass.class.getName(), classBytes, Integer.valueOf(0), Integer.valueOf(classBytes.length)});
        } catch (Exception e) {
            // Any exception from the reflective lookup or the definition is logged and turned into
            // a null result, so callers must check for null.
            ErrorLog.log("Define class failed!", e);
            return null;
        }
    }
}
