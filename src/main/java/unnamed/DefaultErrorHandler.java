package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Platform handler of uncaught coroutine exceptions (the one ServiceProviders lists). On API 26
 * and 27 the runtime's uncaught-exception pre-handler is not called for exceptions that never
 * reach a thread's handler, so it is called here; on other versions nothing is done.
 */
public final class DefaultErrorHandler implements CoroutineErrorHandler {
    private volatile Object preHandlerMethod = this;

    // Looked up once; null when the runtime has no public static getUncaughtExceptionPreHandler.
    private Method preHandler() {
        Object current = this.preHandlerMethod;
        if (current != this) {
            return (Method) current;
        }
        Method method = null;
        try {
            Method declared = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            if (Modifier.isPublic(declared.getModifiers()) && Modifier.isStatic(declared.getModifiers())) {
                method = declared;
            }
        } catch (Throwable ignored) {
        }
        this.preHandlerMethod = method;
        return method;
    }

    @Override
    public void handleException(ElementContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            Method method = preHandler();
            Object handler = method != null ? method.invoke(null) : null;
            if (handler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
