/*
 * Passes a reflected field and two flags unchanged to the base constructor and adds nothing else.
 */
package unnamed;

import java.lang.reflect.Field;

public final class ReflectiveFieldWrapper extends MethodInvokerBase {

   public ReflectiveFieldWrapper(Field option, boolean isFixed, boolean containsDynamicValue) {
      super(option, isFixed, containsDynamicValue);
   }
}
