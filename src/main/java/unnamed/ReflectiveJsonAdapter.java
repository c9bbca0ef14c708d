/*
 * Binding that reads JSON through an adapter for its first parameter type and hands the parsed
 * value to construct. bind must run before read, because it resolves and stores the adapter that
 * read uses.
 */
package unnamed;

import com.squareup.moshi.JsonAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

public final class ReflectiveJsonAdapter extends BaseJsonBinding {
   public JsonAdapter adapter;
   /**
    * Must hold at least one entry, because bind looks up index 0.
    */
   public final Type[] parameterTypes;
   public final Type elementType;
   public final Set annotations;
   public final Set delegateAnnotations;


   public ReflectiveJsonAdapter(Type type, Set qualifiers, Object target, Method method, int parameterCount,
                                boolean nullable, Type[] parameterTypes, Type elementType, Set annotations,
                                Set delegateAnnotations) {
      super(type, qualifiers, target, method, parameterCount, 1, nullable);
      this.parameterTypes = parameterTypes;
      this.elementType = elementType;
      this.annotations = annotations;
      this.delegateAnnotations = delegateAnnotations;
   }


   @Override
   public final void bind(com.squareup.moshi.g moshi, ArgumentBinding binding) {
      super.bind(moshi, binding);
      JsonAdapter resolved;
      // When the first parameter type matches elementType and both annotation sets are equal, the
      // lookup also receives the binding; otherwise a lookup without it is used.
      if (MapHelper.isSameType(this.parameterTypes[0], this.elementType)
          && this.annotations.equals(this.delegateAnnotations)) {
         resolved = moshi.d(binding, this.parameterTypes[0], this.annotations);
      } else {
         resolved = moshi.c(this.parameterTypes[0], this.annotations, null);
      }

      this.adapter = resolved;
   }


   @Override
   public final Object read(JsonInput reader) throws InvocationTargetException {
      return this.construct(this.adapter.fromJson(reader));
   }
}
