/*
 * Moshi method binding that calls its bound method reflectively on the adapter object, passing the
 * writer, the value and then the extra JsonAdapters.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class ReflectiveMethodBinding extends MethodBinding {
    @Override
    public final void invoke(JsonWriter2 writer, Object value) throws InvocationTargetException {
        JsonAdapter[] jsonAdapters = this.jsonAdapters;
        // Argument layout is writer, value, then the adapters in order, e.g. two adapters give
        // [writer, value, a0, a1].
        Object[] args = new Object[jsonAdapters.length + 2];
        args[0] = writer;
        args[1] = value;
        System.arraycopy(jsonAdapters, 0, args, 2, jsonAdapters.length);
        try {
            this.method.invoke(this.adapter, args);
        } catch (IllegalAccessException e) {
            // Access failures are handed to SwitchAdapter.throwAssertionError; an
            // InvocationTargetException passes to the caller.
            SwitchAdapter.throwAssertionError();
        }
    }

    public ReflectiveMethodBinding(Type type, Set set, Object adapter, Method method, int parameterCount, int adaptersOffset, boolean nullable) {
        super(type, set, adapter, method, parameterCount, adaptersOffset, nullable);
    }
}
