/*
 * Returns the shared SerializerTypes.INSTANCE as the TypeSerializer on each call.
 */
package unnamed;

public final class SerializerProvider {
   public final TypeSerializer serializer() {
      return SerializerTypes.INSTANCE;
   }
}
