package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class AnnotationTypeResolver implements TypeAdapterFactory {
   @Override
   public final TypeAdapter create(Gson gson, TypeToken type) {
      Class rawType = type.getRawType();
      ClassTarget typeAnnotation = (ClassTarget)rawType.getAnnotation(ClassTarget.class);
      // Only a ClassTarget naming a different class redirects the lookup. Otherwise null leaves
      // the type to other factories.
      if (typeAnnotation != null && rawType != typeAnnotation.value()) {
         Class subType = typeAnnotation.value();
         return gson.getAdapter(TypeToken.get(subType));
      }

      return null;
   }
}
