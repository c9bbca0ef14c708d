package unnamed;

public final class AnnotationTypeResolver implements Factory2 {
   @Override
   public final JsonAdapter2 create(JsonAdapterRegistry gson, TypeToken2 type) {
      Class rawType = type.rawType;
      ConcreteType typeAnnotation = (ConcreteType)rawType.getAnnotation(ConcreteType.class);
      // Only a ConcreteType naming a different class redirects the lookup. Otherwise null leaves
      // the type to other factories.
      if (typeAnnotation != null && rawType != typeAnnotation.value()) {
         Class subType = typeAnnotation.value();
         return gson.getAdapter(new TypeToken2(subType));
      }

      return null;
   }
}
