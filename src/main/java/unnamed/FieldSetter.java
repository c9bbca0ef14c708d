/*
 * Writes the last call argument into a static field once the base class has checked the arguments,
 * then returns Unit. Field.set with a null target works only for static fields.
 */
package unnamed;

import java.lang.reflect.Field;
import kotlin.Unit;

public final class FieldSetter extends MethodInvokerBase implements Callable2 {
    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        checkArguments(args);
        ((Field) member).set((Object) null, ArrayUtilsKt.last(args));
        return Unit.INSTANCE;
    }

    public FieldSetter(Field field, boolean strict, boolean keepTrailingArgs) {
        super(field, strict, keepTrailingArgs);
    }
}
