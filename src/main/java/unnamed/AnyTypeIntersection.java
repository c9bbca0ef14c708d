package unnamed;

/**
 * Wraps a type as intersected with Any, so it always reports non-nullable.
 */
public final class AnyTypeIntersection extends DelegatingType implements MarkerType {
	public final ConstructorTypeRef inner;
	public final boolean strict;

	public AnyTypeIntersection(ConstructorTypeRef inner, boolean strict) {
		this.inner = inner;
		this.strict = strict;
	}

	@Override
	public final Bounds evaluate(ReceiverParameters parameters) {
		return TypeUtils.createBounds(parameters.getType(), this.strict);
	}

	@Override
	public final ConstructorTypeRef getDelegate() {
		return this.inner;
	}

	@Override
	public final boolean isNullable() {
		return false;
	}

	@Override
	public final DelegatingType rewrap(ConstructorTypeRef type) {
		return new AnyTypeIntersection(type, this.strict);
	}

	@Override
	public final String toString() {
		String name = String.valueOf(this.inner);
		return name + " & Any";
	}

	@Override
	public final ConstructorTypeRef withFlag(boolean flag) {
		// true drops the wrapper and returns the inner type with the flag; false keeps this.
		if (flag) {
			return this.inner.withFlag(flag);
		} else {
			return this;
		}
	}

	@Override
	public final ConstructorTypeRef substitute(ItemCollection3 substitution) {
		// Substitution and rewrap both keep the strict flag.
		return new AnyTypeIntersection(this.inner.substitute(substitution), this.strict);
	}

	@Override
	public final boolean containsRef() {
		ConstructorTypeRef type = this.inner;
		type.getConstructor();
		// True only when the inner constructor is declared by a type parameter.
		if (type.getConstructor().getDeclaration() instanceof TypeParameterInfo) {
			return true;
		}
		return false;
	}
}
