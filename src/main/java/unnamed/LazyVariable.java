/*
 * Serializes a value with no fields. The descriptor comes from a lazy value built by
 * ProviderFactory5 on first use.
 */
package unnamed;


import kotlin.Unit;
import com.google.firebase.encoders.ValueEncoder;
public final class LazyVariable implements ConstantType {
    public final Lazy2 lazyValue;

    public LazyVariable() {
        this.lazyValue = MapHelper.lazy(2, new ProviderFactory5(this));
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor)this.lazyValue.getValue();
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object value) {
        // Writing opens and closes a structure with nothing between them, and the given value is
        // not used.
        ValueEncoder structureEncoder = encoder.beginStructure(this.getDescriptor());
        this.getDescriptor();
        structureEncoder.endStructure();
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        // Decoding expects the structure to hold no elements. Any index other than -1 raises
        // UnexpectedIndexException carrying that index. Otherwise it closes the structure and
        // returns Unit.
        TypeDescriptor descriptor = this.getDescriptor();
        ElementCursor cursor = decoder.beginStructure(descriptor);
        int index = cursor.decodeElementIndex(this.getDescriptor());
        if(index != -1) {
            throw new UnexpectedIndexException(StringBuilderHelper.concatNumber(index, "Unexpected index "));
        }

        cursor.endStructure(descriptor);
        return Unit.INSTANCE;
    }
}
