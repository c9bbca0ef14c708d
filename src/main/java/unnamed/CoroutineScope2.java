package unnamed;

/**
 * A coroutine scope (kotlinx CoroutineScope role): it carries the context every coroutine launched
 * in it inherits. CoroutineScopeImpl wraps a given context; SuspendWorker reads the dispatcher
 * element of a scope's context.
 */
public interface CoroutineScope2 {
    ElementContext getCoroutineContext();
}
