/*
 * Moshi binding that writes a value by calling a reflected method and serializing the result with
 * an adapter chosen in bind. bind must run before toJson, because adapter is null until then.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class ParameterBinding extends BaseJsonBinding
{
    public JsonAdapter adapter;
    public final Type[] parameterTypes;
    public final Type resolvedType;
    public final Set qualifiers;
    public final Set targetQualifiers;
    
    public ParameterBinding(final Type type, final Set set, final Object o, final Method method, final int n, final boolean b, final Type[] parameterTypes, final Type resolvedType, final Set qualifiers, final Set targetQualifiers) {
        super(type, set, o, method, n, (int)1, b);
        this.parameterTypes = parameterTypes;
        this.resolvedType = resolvedType;
        this.qualifiers = qualifiers;
        this.targetQualifiers = targetQualifiers;
    }
    
    @Override
    public final void bind(final com.squareup.moshi.g moshi, final BindingFactory factory) {
        super.bind(moshi, factory);
        JsonAdapter d;
        // If the first parameter type equals the resolved type and the two qualifier sets match,
        // the lookup goes through d with the factory as an extra argument; otherwise it goes
        // through c with no factory.
        if (MapHelper.typesEqual(this.parameterTypes[0], this.resolvedType) && this.qualifiers.equals(this.targetQualifiers)) {
            d = moshi.d(factory, this.resolvedType, this.targetQualifiers);
        }
        else {
            d = moshi.c(this.resolvedType, this.targetQualifiers, null);
        }
        this.adapter = d;
    }
    
    @Override
    public final void toJson(final JsonWriter2 jsonWriter2, final Object o) throws InvocationTargetException {
        // The method's return value, not o itself, is what gets serialized; a failure inside the
        // method surfaces as InvocationTargetException.
        this.adapter.toJson(jsonWriter2, this.invokeMethod(o));
    }
}
