/*
 * Lookup by ClassKey with three abstract queries; the default methods take a Class, wrap it with
 * ClassKey.of and delegate, or unwrap a provider's value.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator2 {
    EventHandlerExecutor findProvider(ClassKey classKey);

    EventSource findDeferred(ClassKey classKey);

    default Set getSet(ClassKey classKey) {
        // Casts whatever getOrNew's provider returns to Set.
        return (Set) getOrNew(classKey).get();
    }

    default EventHandlerExecutor getProvider(Class cls) {
        return findProvider(ClassKey.of(cls));
    }

    default Object getOrNull(ClassKey classKey) {
        EventHandlerExecutor provider = findProvider(classKey);
        // A missing provider gives null rather than an exception.
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default Object getInstance(Class cls) {
        return getOrNull(ClassKey.of(cls));
    }

    EventHandlerExecutor getOrNew(ClassKey classKey);

    default EventSource getDeferred(Class cls) {
        return findDeferred(ClassKey.of(cls));
    }
}
