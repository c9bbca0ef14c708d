/*
 * A context element whose key defaults to KeyedResolverKey.INSTANCE, with a suspending resolve
 * over a function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface KeyedResolver extends ContextElement2 {
    @Override
    default ContextKey getKey() {
        return KeyedResolverKey.INSTANCE;
    }

    Object resolve(Function1 function1, ContinuationImpl continuationImpl);
}
