package unnamed;

public final class EnhancedForWarningType extends DelegatingType implements EnhancedMarker {
    public final ConstructorTypeRef delegate;
    public final ReceiverParameters annotations;

    public EnhancedForWarningType(ConstructorTypeRef enhancement, ReceiverParameters annotations) {
        this.delegate = enhancement;
        this.annotations = annotations;
    }

    @Override
    public final ReceiverParameters refine(TypeRefiner refiner) {
        // The refiner is ignored; the copy keeps the same delegate and annotations.
        return new EnhancedForWarningType(this.delegate, this.annotations);
    }

    @Override
    public final Bounds refineBounds(TypeRefiner refiner) {
        return new EnhancedForWarningType(this.delegate, this.annotations);
    }

    @Override
    public final DelegatingType rewrapDelegate(ConstructorTypeRef enhancement) {
        // Swaps the delegate and keeps the annotations.
        return new EnhancedForWarningType(enhancement, this.annotations);
    }

    @Override
    public final ConstructorTypeRef getDelegate() {
        return this.delegate;
    }

    @Override
    public final ReceiverParameters getAnnotations() {
        return this.annotations;
    }

    @Override
    public final ConstructorTypeRef replaceAnnotations(ItemCollection3 newAnnotations) {
        // The new annotations go to the delegate, and the same enhancement is re-attached.
        return (ConstructorTypeRef) DtsUtil.withEnhancement(this.delegate.replaceAnnotations(newAnnotations), this.annotations);
    }

    @Override
    public final ConstructorTypeRef makeNullable(boolean z) {
        // Nullability changes on both the delegate and the unwrapped enhancement, so the two stay
        // consistent.
        return (ConstructorTypeRef) DtsUtil.withEnhancement(this.delegate.makeNullable(z), this.annotations.unwrap().withNullability(z));
    }

    @Override
    public final Bounds getOrigin() {
        return this.delegate;
    }

    @Override
    public final ConstructorTypeRef refineTypeRef(TypeRefiner refiner) {
        return new EnhancedForWarningType(this.delegate, this.annotations);
    }

    @Override
    public final String toString() {
        return "[@EnhancedForWarnings(" + this.annotations + ")] " + this.delegate;
    }
}
