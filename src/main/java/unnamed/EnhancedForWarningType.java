/*
 * Kotlin type that pairs a simple delegate type with a second KotlinType held in annotations;
 * toString shows the pair as "[@EnhancedForWarnings(X)] T". replaceAnnotations and makeNullable
 * run on the delegate and then reattach the stored type through DtsUtil.withEnhancement, so the
 * pairing survives each change. rewrapDelegate swaps only the delegate. The refine methods ignore
 * the refiner and return a fresh copy with the same two fields.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class EnhancedForWarningType extends DelegatingType implements EnhancedMarker {
    public final SimpleType delegate;
    public final KotlinType annotations;

    public EnhancedForWarningType(SimpleType enhancement, KotlinType annotations) {
        this.delegate = enhancement;
        this.annotations = annotations;
    }

    @Override
    public final KotlinType refine(TypeRefiner refiner) {
        return new EnhancedForWarningType(this.delegate, this.annotations);
    }

    @Override
    public final UnwrappedType refineBounds(TypeRefiner refiner) {
        return new EnhancedForWarningType(this.delegate, this.annotations);
    }

    @Override
    public final DelegatingType rewrapDelegate(SimpleType enhancement) {
        return new EnhancedForWarningType(enhancement, this.annotations);
    }

    @Override
    public final SimpleType getDelegate() {
        return this.delegate;
    }

    @Override
    public final KotlinType getAnnotations() {
        return this.annotations;
    }

    @Override
    public final SimpleType replaceAnnotations(ItemCollection3 newAnnotations) {
        return (SimpleType) DtsUtil.withEnhancement(this.delegate.replaceAnnotations(newAnnotations), this.annotations);
    }

    @Override
    public final SimpleType makeNullable(boolean z) {
        // The stored type is unwrapped and given the same nullability, so delegate and stored type
        // stay in step; for z true both become nullable.
        return (SimpleType) DtsUtil.withEnhancement(this.delegate.makeNullable(z), this.annotations.unwrap().withNullability(z));
    }

    @Override
    public final UnwrappedType getOrigin() {
        return this.delegate;
    }

    @Override
    public final SimpleType refineTypeRef(TypeRefiner refiner) {
        return new EnhancedForWarningType(this.delegate, this.annotations);
    }

    @Override
    public final String toString() {
        return "[@EnhancedForWarnings(" + this.annotations + ")] " + this.delegate;
    }
}
