/*
 * Pairs a getter and setter Method as one property whose signature text comes from the getter
 * alone.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodPairProperty extends StringUtils {

    public final Method getter;
    public final Method setter;

    public MethodPairProperty(final Method getter, final Method setter){
        this.getter = getter;
        this.setter = setter;
    }

    @Override public final String signature() {
        return CommonHelpers.methodSignature(this.getter);
    }
}
