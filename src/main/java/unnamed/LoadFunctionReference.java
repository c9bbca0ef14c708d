/*
 * Exposes DescriptorLoader.loadFunction as a two-argument function object that carries the name,
 * owner class and JVM signature that reflection uses. invoke casts its first argument to the
 * loader and its second to the function proto, then calls loadFunction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LoadFunctionReference extends ReflectionFunctionBase implements Function2 {
    /**
     * Shared instance, built with 2 to match the two arguments that invoke takes.
     */
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    public LoadFunctionReference(int i) {
        super(i);
    }

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final ReflectClass getOwner() {
        return LogTagProvider.reflection.createKotlinClass(DescriptorLoader.class);
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((DescriptorLoader) p0).loadFunction((FunctionProto) p1);
    }
}
