/*
 * Dispatches to the first registry in factories that reports a provider for the class; when none
 * does, getProvider raises an UnsupportedOperationException naming the class.
 */
package unnamed;

public final class CompositeMessageFactory implements ClassRegistry {
    public ClassRegistry[] factories;

    @Override
    public final MessageInfo2 getProvider(Class messageClass) {
        // The factories field is public and mutable; it must be set before any lookup, because
        // iterating a null array throws NullPointerException.
        for (ClassRegistry factory : this.factories) {
            if (factory.hasProvider(messageClass)) {
                return factory.getProvider(messageClass);
            }
        }
        Failures.rethrow(new UnsupportedOperationException("No factory is available for message type: ".concat(messageClass.getName())));
        return null;
    }

    @Override
    public final boolean hasProvider(Class messageClass) {
        for (ClassRegistry accessor : this.factories) {
            if (accessor.hasProvider(messageClass)) {
                return true;
            }
        }
        return false;
    }
}
