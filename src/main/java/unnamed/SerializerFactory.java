package unnamed;

/**
 * Returns the shared ThrowableSurrogateSerializer instance as a ConstantType on every call.
 */
public final class SerializerFactory {
    public final ConstantType serializer() {
        return ThrowableSurrogateSerializer.INSTANCE;
    }
}
