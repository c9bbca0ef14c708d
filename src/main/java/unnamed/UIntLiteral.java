package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class UIntLiteral extends ValueHolderBase {
    public UIntLiteral(int i) {
        super(Integer.valueOf(i));
    }

    @Override // unnamed.ValueHolderBase
    public final KotlinType resolveType(ModuleScope moduleScope) {
        SimpleType type;
        // If UInt cannot be resolved in the module, an error type naming "UInt" is returned, so
        // the result is never null.
        ResolvedClass resolveClassOrNull = DescriptorLookup.resolveClassOrNull(moduleScope, KnownClassIds.UINT);
        if (resolveClassOrNull != null) {
            type = resolveClassOrNull.getDefaultType();
        } else {
            type = null;
        }
        if (type == null) {
            type = BoundsFactory.createErrorType(ErrorKind.NOT_FOUND_UNSIGNED_TYPE, new String[]{"UInt"});
        }
        return type;
    }

    @Override // unnamed.ValueHolderBase
    public final String toString() {
        // Renders as source text: 5 gives "5.toUInt()" and a stored -1 gives "-1.toUInt()".
        return ((Number) this.value).intValue() + ".toUInt()";
    }
}
