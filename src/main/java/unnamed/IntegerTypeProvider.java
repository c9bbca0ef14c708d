/*
 * Integer constant whose type is always the primitive Int type, looked up in the built-ins of the
 * module that is passed in.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class IntegerTypeProvider extends kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueConstant {
    public IntegerTypeProvider(int i) {
        super(i);
    }

    @Override
    public final KotlinType getType(kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor module) {
        kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns functionDescriptors2 = module.getBuiltIns();
        // The getClass call throws NullPointerException early if the module returns no built-ins.
        functionDescriptors2.getClass();
        return functionDescriptors2.getPrimitiveKotlinType(kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType.INT);
    }
}
