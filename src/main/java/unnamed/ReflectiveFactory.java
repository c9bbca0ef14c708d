/*
 * Supplies values by calling a static Method with the owner Class and an int index as arguments,
 * afresh on every get(). toString() shows the owner's class name.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveFactory extends ValueProvider3 {
    public final Method method;
    public final Class owner;
    public final int index;

    public ReflectiveFactory(Method method, Class owner, int index) {
        this.method = method;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object get() {
        try {
            return this.method.invoke(null, new Object[]{this.owner, Integer.valueOf(this.index)});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return this.owner.getName();
    }

    /**
     * Throws the given Throwable unchanged, checked or not, so exceptions from invoke propagate as
     * they are rather than wrapped in a RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
