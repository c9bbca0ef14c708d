/*
 * Reflective call bound to one receiver object: call first passes the arguments through
 * MiscUtils2.checkArgumentCount, then invokes the method on the stored target.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveMethodCall2 extends ReflectiveCaller implements Callable2 {

    public final Object target;

    public ReflectiveMethodCall2(Method method, Object target) {
        super(method, false, 4);
        this.target = target;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        MiscUtils2.checkArgumentCount(this, args);
        return this.invokeMethod(this.target, args);
    }
}
