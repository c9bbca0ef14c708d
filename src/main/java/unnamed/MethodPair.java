/*
 * An immutable holder that pairs two reflective Method handles, kept as getMethod and setMethod;
 * the constructor accepts null for either.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodPair {
    public final Method getMethod;
    public final Method setMethod;

    public MethodPair(Method getMethod, Method setMethod) {
        this.getMethod = getMethod;
        this.setMethod = setMethod;
    }
}
