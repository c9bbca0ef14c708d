package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Handler of coroutine exceptions that nothing caught. A context keeps one under
 * UtilityHub.KIND_TWO, which AppUtils2.handleCoroutineException asks first; the platform ones
 * (ServiceProviders) are asked when the context has none.
 */
public interface CoroutineErrorHandler {
    void handleException(ElementContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException;
}
