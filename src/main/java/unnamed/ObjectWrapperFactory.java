/*
 * Wraps any object in a RedirectCallback of kind 7; getType always throws
 * UnsupportedOperationException.
 */
package unnamed;

public final class ObjectWrapperFactory implements ValueConverter2 {
    @Override
    public final ValueAdapter create(Object obj) {
        return new RedirectCallback(7, obj);
    }

    @Override
    public final Class getType() {
        throw new UnsupportedOperationException("Not implemented");
    }
}
