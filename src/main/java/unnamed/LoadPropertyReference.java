/*
 * Callable reference that, invoked with a PropertyDeserializer and a PropertyProto, calls
 * loadProperty on the first with the second. getName, getOwner and getSignature describe that
 * target for reflective use.
 */
package unnamed;

public final class LoadPropertyReference extends ReflectionFunctionBase implements kotlin.jvm.functions.Function2 {
    public static final LoadPropertyReference INSTANCE = new LoadPropertyReference(2);

    @Override
    public final String getName() {
        return "loadProperty";
    }

    @Override
    public final f38 getOwner() {
        return y8c.a.b(PropertyDeserializer.class);
    }

    @Override
    public final String getSignature() {
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PropertyDeserializer) obj).loadProperty((PropertyProto) obj2);
    }

    public LoadPropertyReference(int i) {
        super(i);
    }
}
