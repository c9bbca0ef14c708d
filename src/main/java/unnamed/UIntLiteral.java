/*
 * Constant holding an int that represents an unsigned literal. Its type is looked up as the UInt
 * class across module dependencies, with an error type as the fallback when that lookup fails. It
 * prints with a .toUInt() suffix.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class UIntLiteral extends ValueHolderBase {
    public UIntLiteral(int i) {
        // The int is boxed and stored as-is, so -1 is kept as -1 and prints as "-1.toUInt()".
        super(Integer.valueOf(i));
    }

    @Override // unnamed.ValueHolderBase
    public final KotlinType getType(kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor moduleScope) {
        SimpleType type;
        kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor resolveClassOrNull = kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt.findClassAcrossModuleDependencies(moduleScope, kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.uInt);
        if (resolveClassOrNull != null) {
            type = resolveClassOrNull.getDefaultType();
        } else {
            type = null;
        }
        // This catches both a class that was not found and a null default type, so getType never
        // returns null.
        if (type == null) {
            type = kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.createErrorType(kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, new String[]{"UInt"});
        }
        return type;
    }

    @Override // unnamed.ValueHolderBase
    public final String toString() {
        return ((Number) getValue()).intValue() + ".toUInt()";
    }
}
