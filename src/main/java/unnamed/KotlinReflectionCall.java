/*
 * A reflective caller that treats the first call argument as a receiver to check, then invokes the
 * method with a null target and the remaining arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class KotlinReflectionCall extends ReflectiveCaller {
    public KotlinReflectionCall(Method method) {
        super(method, true, 4);
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        Object[] remaining;
        MiscUtils2.checkArgumentCount(this, objArr);
        Object orNull = ArrayUtilsKt.firstOrNull(objArr);
        // For an empty argument array firstOrNull gives null, and checkReceiver is passed that
        // null.
        checkReceiver(orNull);

        // The first argument is the receiver; the rest are passed on
        if (objArr.length <= 1) {
            remaining = new Object[0];
        } else {
            remaining = ArrayUtilsKt.sliceArray(1, objArr.length, objArr);
        }

        // With a null target the method is invoked as static: [recv, a, b] passes only [a, b].
        return invokeMethod(null, remaining);
    }
}
