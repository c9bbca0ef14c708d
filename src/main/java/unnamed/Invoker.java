package unnamed;

import java.util.ArrayList;

/**
 * A cache of values computed per class and per list of type arguments (kotlinx.serialization's
 * parametrized serializer cache role): invokeCached returns the value for the class and argument
 * types, computing it once; a computation that threw is returned as a failure result, not retried.
 * CachedInvoker keeps its entries per class in a ClassValue.
 */
public interface Invoker {
    Object invokeCached(kotlin.reflect.KClass key, ArrayList args);
}
