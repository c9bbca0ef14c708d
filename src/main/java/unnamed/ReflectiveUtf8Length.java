/*
 * Computes a string's UTF-8 byte length by calling String.encodedLength(Charset) through
 * reflection. The method is looked up once, when the class loads, and stays null when the runtime
 * lacks it. Reflective failures are handed to Require.propagate.
 */
package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ReflectiveUtf8Length extends Utf8Length {
    public static final Method encodedLengthMethod;
    
    static {
        Method method = null;
        try {
            method = String.class.getMethod("encodedLength", Charset.class);
        }
        catch (ReflectiveOperationException ex) {}
        encodedLengthMethod = method;
    }
    
    @Override
    public final int encodedLength(final String s) {
        try {
            return (Integer) ReflectiveUtf8Length.encodedLengthMethod.invoke(s, StandardCharsets.UTF_8);
        }
        catch (ReflectiveOperationException ex) {
            // The return 0 is reached only if Require.propagate returns normally.
            Require.propagate(ex);
            return 0;
        }
    }
}
