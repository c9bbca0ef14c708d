/*
 * Presents a wrapped SimpleType as its non-null intersection with Any, printed as the inner type
 * followed by " & Any". Substitution and rewrap each build a new wrapper around the changed inner
 * type while keeping the strict flag, which evaluate also passes on when it builds bounds from the
 * given type.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class AnyTypeIntersection extends DelegatingType implements MarkerType {
	public final SimpleType inner;
	public final boolean strict;

	public AnyTypeIntersection(SimpleType inner, boolean strict) {
		this.inner = inner;
		this.strict = strict;
	}

	@Override
	public final UnwrappedType evaluate(KotlinType parameters) {
		return TypeUtils.createBounds(parameters.getType(), this.strict);
	}

	@Override
	public final SimpleType getDelegate() {
		return this.inner;
	}

	@Override
	public final boolean isNullable() {
		return false;
	}

	@Override
	public final DelegatingType rewrap(SimpleType type) {
		return new AnyTypeIntersection(type, this.strict);
	}

	@Override
	public final String toString() {
		String name = String.valueOf(this.inner);
		return name + " & Any";
	}

	@Override
	public final SimpleType withFlag(boolean flag) {
		// A true flag leaves the wrapper and returns the inner type's own variant for that flag;
		// false keeps this non-null view.
		if (flag) {
			return this.inner.withFlag(flag);
		} else {
			return this;
		}
	}

	@Override
	public final SimpleType substitute(ItemCollection3 substitution) {
		return new AnyTypeIntersection(this.inner.substitute(substitution), this.strict);
	}

	@Override
	public final boolean containsRef() {
		SimpleType type = this.inner;
		type.getConstructor();
		// Only an inner type whose constructor declares a TypeParameterInfo counts.
		if (type.getConstructor().getDeclarationDescriptor() instanceof TypeParameterInfo) {
			return true;
		}
		return false;
	}
}
