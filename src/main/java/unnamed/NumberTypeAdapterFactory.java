/*
 * Returns its stored adapter only when the requested raw type is exactly Number; any other type,
 * subclasses included, gets null.
 */
package unnamed;

public final class NumberTypeAdapterFactory implements Factory2 {
   public final NumberAdapter adapter;

   public NumberTypeAdapterFactory(NumberAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final JsonAdapter2 create(JsonMapper mapper, TypeToken2 type) {
      if (type.rawType == Number.class) {
         return this.adapter;
      } else {
         return null;
      }
   }
}
