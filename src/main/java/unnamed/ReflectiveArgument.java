/*
 * JSON binding whose read just calls the inherited invoke with the input, letting
 * InvocationTargetException propagate. The constructor hands all seven arguments unchanged to
 * BaseJsonBinding.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class ReflectiveArgument extends BaseJsonBinding {
    @Override
    public final Object read(JsonInput jsonInput) throws InvocationTargetException {
        return invoke(jsonInput);
    }

    public ReflectiveArgument(Type type, Set set, Object target, Method method, int originalRawType, int extra, boolean flag) {
        super(type, set, target, method, originalRawType, extra, flag);
    }
}
