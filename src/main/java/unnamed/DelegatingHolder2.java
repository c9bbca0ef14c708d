package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Abstract base that keeps one Kotlin reflection Name, fixed at construction.
 */
public abstract class DelegatingHolder2 {
    public final Name delegate;

    public DelegatingHolder2(Name delegate) {
        this.delegate = delegate;
    }
}
