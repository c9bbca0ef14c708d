/*
 * Provides static argument checks that throw a plain checked Exception whose message names the
 * failed condition. The private constructor throws, so the class cannot be instantiated.
 */
package com.cyratra.android.plus.common.global_components.blison;

public class JsonPreconditions {

    private JsonPreconditions() throws Exception {
        throw new Exception("UnsupportedOperationException() - this class constructor is private, ins't for allocation");
    }

    public static void checkArgument(boolean condition) throws Exception {
        if (!condition) throw new Exception("IllegalArgumentException() - checkArgument condition is false, only " +
                "true condition is allowed");
    }

    /**
     * Returns the argument unchanged, so the check can wrap an expression inline.
     */
    public static <T> T checkNotNull(T reference) throws Exception {
        if (reference == null) {
            throw new Exception("Passed object to checkNotNull function is null, only nonnull object is allowed");
        }
        return reference;
    }
}
