/*
 * Represents a simple type built on a CapturedTypeConstructor, carrying a level, bounds,
 * annotations and nullable and flexible flags. It has no type arguments, and its bounds always
 * come from BoundsFactory.create(1, true) whatever its state. Every copying method builds a new
 * instance. Nullability copies and substitution go through the mask constructor, which always sets
 * flexible to false. withAnnotations2 uses the flag constructor and keeps it.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

import kotlin.collections.EmptyList;
import java.util.List;

public final class AnnotatedTypeDescriptor extends SimpleType implements Annotated2 {
    public final boolean flexible;
    public final int level;
    public final boolean nullable;
    public final CapturedTypeConstructor descriptor;
    public final UnwrappedType bounds;
    public final ItemCollection3 annotations;

    public AnnotatedTypeDescriptor(int i, CapturedTypeConstructor constructor, UnwrappedType bounds, ItemCollection3 annotations2, boolean z, boolean flexible2) {
        this.level = i;
        this.descriptor = constructor;
        this.bounds = bounds;
        this.annotations = annotations2;
        this.nullable = z;
        this.flexible = flexible2;
    }

    // Bit 8 of the mask selects empty annotations, bit 16 a non-nullable type.
    public AnnotatedTypeDescriptor(int i, CapturedTypeConstructor capturedTypeConstructor, UnwrappedType bounds, ItemCollection3 annotations2, boolean z, int i2) {
        this(i, capturedTypeConstructor, bounds, (i2 & 8) != 0 ? ItemCollection3.EMPTY : annotations2, (i2 & 16) != 0 ? false : z, false);
    }

    @Override // unnamed.Bounds
    public final BoundsType getBounds() {
        return BoundsFactory.create(1, true);
    }

    @Override // unnamed.Bounds
    public final List getTypeArguments() {
        return EmptyList.INSTANCE;
    }

    @Override // unnamed.Bounds
    public final boolean isNullable() {
        return this.nullable;
    }

    @Override // unnamed.ConstructorTypeRef
    public final SimpleType makeNullableCopy(boolean z) {
        // Mask 32 leaves bits 8 and 16 clear, so the copy keeps these annotations and takes z as
        // its nullability, while flexible becomes false.
        return new AnnotatedTypeDescriptor(this.level, this.descriptor, this.bounds, this.annotations, z, 32);
    }

    @Override
    public final SimpleType withAnnotations2(ItemCollection3 annotations) {
        // Uses the six-argument flag constructor, so unlike the nullability copies it keeps the
        // current flexible flag.
        return new AnnotatedTypeDescriptor(this.level, this.descriptor, this.bounds, annotations, this.nullable, this.flexible);
    }

    @Override // unnamed.Bounds, unnamed.Annotated2
    public final ItemCollection3 getAnnotations() {
        return this.annotations;
    }

    @Override // unnamed.Bounds
    public final Provider2 getDescriptor() {
        return this.descriptor;
    }

    @Override // unnamed.Bounds
    public final UnwrappedType makeNullable(boolean z) {
        // Gives the same result as makeNullableCopy, typed as an UnwrappedType.
        return new AnnotatedTypeDescriptor(this.level, this.descriptor, this.bounds, this.annotations, z, 32);
    }

    @Override // unnamed.Bounds
    public final UnwrappedType substitute(Defaults5 n) {
        return substituteDescriptor(n);
    }

    @Override
    public final AnnotatedTypeDescriptor substituteDescriptor(Defaults5 substitutor) {
        CapturedTypeConstructor constructor = this.descriptor;
        // The projection is refined against the substitutor. A type parameter supplier is
        // recreated only when the constructor had one, as a SwitchSupplier3 bound to the old
        // constructor and the substitutor.
        TypeProjection projection = constructor.projection.refine(substitutor);
        SwitchSupplier3 typeParam = constructor.typeParam != null ? new SwitchSupplier3(2, constructor, substitutor) : null;
        // The new constructor's outer type is the existing outerType if set, else this
        // constructor. Repeated substitution therefore keeps pointing back to the first
        // constructor in the chain.
        CapturedTypeConstructor outerType = constructor.outerType;
        if (outerType == null) {
            outerType = constructor;
        }
        // Level, bounds, annotations and nullability carry over, but mask 32 makes flexible false
        // in the result.
        return new AnnotatedTypeDescriptor(this.level, new CapturedTypeConstructor(projection, typeParam, outerType, constructor.typeParameter), this.bounds, this.annotations, this.nullable, 32);
    }
}
