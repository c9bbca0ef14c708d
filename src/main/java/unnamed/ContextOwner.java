package unnamed;

import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * An implicit context receiver (kotlin-reflect's context receiver role): what it adds to a receiver
 * value is the label it may be referred to by, null when it has no custom label. ContextState (the
 * context receiver of a callable) implements it.
 */
public interface ContextOwner {
    Name getEnvironment();
}
