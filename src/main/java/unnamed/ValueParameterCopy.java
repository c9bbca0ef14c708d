/*
 * ValueParameter subclass that also keeps a LazyValue built from a ResultSupplier. Its copies are
 * created as the same subclass with a new owner, name and index.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ValueParameterCopy extends ValueParameter {
    public final LazyValue ownerRef;

    public ValueParameterCopy(ContextInfo context, ValueParameter source, int index, Indexable annotations, Name name,
            KotlinType type, boolean hasDefaultValue, boolean isCrossinline, boolean isNoinline,
            KotlinType varargElementType, SourceElement dispatcher, ResultSupplier refFactory) {
        super(context, source, index, annotations, name, type, hasDefaultValue, isCrossinline, isNoinline, varargElementType, dispatcher);
        // The factory is handed to LazyValue here rather than called directly.
        this.ownerRef = new LazyValue(refFactory);
    }

    @Override
    public final ValueParameter createCopy(OwnerDescriptor owner, Name name, int newIndex) {
        Indexable annotations = this.getAnnotations();
        KotlinType type = this.getType();
        boolean hasDefaultValue = this.declaresDefaultValue();
        // The copy gets a new factory bound to this original parameter, with kind 16, instead of
        // sharing this instance's LazyValue.
        DispatchFunction7 refFactory = new DispatchFunction7(16, this);

        // The copy has no source parameter and uses SourceElement.NO_SOURCE. It keeps this
        // parameter's annotations, type, default-value flag, crossinline and noinline flags, and
        // vararg element type.
        return new ValueParameterCopy(owner, null, newIndex, annotations, name, type, hasDefaultValue, this.isCrossinline, this.isNoinline, this.varargElementType, SourceElement.NO_SOURCE, refFactory);
    }
}
