/*
 * Supplier whose invoke() picks one of three computations by the kind code and casts the payload
 * to the type that branch needs. Kind 0 builds a type from a TypeHolder, and kind 1 builds a scope
 * from a type parameter's upper bounds. Every other code returns four built-in package fragments.
 * A payload of the wrong class for its kind fails with ClassCastException.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import java.util.Arrays;

public final class LazySupplier implements ResultSupplier {
    public final int kind;
    public final Object payload;

    public LazySupplier(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                TypeHolder typeHolder = (TypeHolder) obj;
                BoundsType bounds = typeHolder.getBounds();
                MemberScopeRefiner refiner = new MemberScopeRefiner(0, this);
                ErrorType errorType = TypeChecks.ERROR_TYPE;
                // An error type is not rebuilt; the result is an error type labeled with
                // UNABLE_TO_SUBSTITUTE_TYPE and the holder's text.
                if (BoundsFactory.isErrorType(typeHolder)) {
                    return BoundsFactory.createError(ErrorMessage.UNABLE_TO_SUBSTITUTE_TYPE, typeHolder.toString());
                }
                Provider2 descriptor = typeHolder.getDescriptor();
                // A missing descriptor or missing bounds is reported through
                // TypeChecks.reportNull, and then throw null raises a NullPointerException.
                if (descriptor == null) {
                    TypeChecks.reportNull(12);
                    throw null;
                } else if (bounds != null) {
                    // The type gets empty attributes, the descriptor's own parameters as arguments
                    // and nullable false. The bounds serve as its member scope, with a refiner
                    // that refers back to this supplier.
                    return kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(kotlin.reflect.jvm.internal.impl.types.TypeAttributes.Companion.getEmpty(), descriptor, TypeChecks.toList(descriptor.getParameters()), false, bounds, refiner);
                } else {
                    TypeChecks.reportNull(13);
                    throw null;
                }
            case 1:
                TypeParameterHolder typeParameterHolder = (TypeParameterHolder) obj;
                StringBuilder sb = new StringBuilder();
                sb.append("Scope for type parameter ");
                sb.append(typeParameterHolder.typeParameter.getName());
                // The composite scope's name embeds the parameter name: a parameter T gives "Scope
                // for type parameter T".
                return SdkUtils2.createCompositeDescriptor(typeParameterHolder.descriptor.getUpperBounds(), sb.toString());
            default:
                // Any kind other than 0 or 1 lands here. The order is functions, annotation, enum,
                // collections, and Arrays.asList returns a fixed-size list.
                FragmentList[] fragmentListArr = new FragmentList[4];
                KotlinBuiltIns builtInsBase = (KotlinBuiltIns) obj;
                fragmentListArr[0] = builtInsBase.getBuiltIns().getFragment(BuiltInPackageNames.FUNCTIONS);
                fragmentListArr[1] = builtInsBase.getBuiltIns().getFragment(BuiltInPackageNames.ANNOTATION);
                fragmentListArr[2] = builtInsBase.getBuiltIns().getFragment(BuiltInPackageNames.ENUM);
                fragmentListArr[3] = builtInsBase.getBuiltIns().getFragment(BuiltInPackageNames.COLLECTIONS);
                return Arrays.asList(fragmentListArr);
        }
    }
}
