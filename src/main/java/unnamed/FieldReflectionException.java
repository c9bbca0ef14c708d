/*
 * Passes a reflected field and a flag unchanged to ReflectiveFieldBase.
 */
package unnamed;

import java.lang.reflect.Field;

public final class FieldReflectionException extends ReflectiveFieldBase {
    public FieldReflectionException(Field field, boolean flag) {
        super(field, flag);
    }
}
