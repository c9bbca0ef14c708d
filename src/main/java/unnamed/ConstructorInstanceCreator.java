/*
 * Supplies a new object on each get() by calling a stored no-argument constructor reflectively,
 * and toString reports the class name of type.
 */
package unnamed;

import java.lang.reflect.Constructor;

public final class ConstructorInstanceCreator extends ValueProvider3
{
    public final Constructor constructor;
    public final Class type;

    public ConstructorInstanceCreator(final Constructor constructor, final Class type) {
        this.constructor = constructor;
        this.type = type;
    }

    @Override
    public final Object get() {
        try {
            return this.constructor.newInstance(new Object[0]);
        }
        catch (final Throwable thrown) {
            // Failures from newInstance, such as an InvocationTargetException wrapping what the
            // constructor threw, reach the caller as the raw throwable; the throw in front of the
            // call only marks this path as ending.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return this.type.getName();
    }

    // Rethrows any throwable unchanged, checked or not
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
