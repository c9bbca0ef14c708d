package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class IntegerTypeProvider extends TypedConstant {
    public IntegerTypeProvider(int i) {
        super(i);
    }

    @Override
    public final KotlinType getType(DeclarationModule module) {
        FunctionDescriptors2 functionDescriptors2 = module.getDescriptors();
        // getClass throws NullPointerException early when the module has no descriptors. The
        // result is always primitive INT, whatever value is stored.
        functionDescriptors2.getClass();
        return functionDescriptors2.getPrimitive(PrimitiveKind.INT);
    }
}
