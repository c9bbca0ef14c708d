/*
 * Callable that checks the argument count and then invokes the wrapped reflected Method with a
 * null receiver, passing the arguments array unchanged; reflection exceptions propagate to the
 * caller.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodCall3 extends ReflectiveCaller implements Callable2 {
    public ReflectiveMethodCall3(Method method) {
        super(method, false, 4);
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        MiscUtils2.checkArgumentCount(this, args);
        return invokeMethod(null, args);
    }
}
