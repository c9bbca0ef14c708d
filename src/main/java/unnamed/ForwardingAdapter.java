/*
 * Serializes Kotlin's Unit by handing the descriptor, encoding and decoding to a LazyVariable. One
 * shared instance is kept in INSTANCE.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.Unit;

public final class ForwardingAdapter implements ConstantType {
    public static final ForwardingAdapter INSTANCE = new ForwardingAdapter();
    public final LazyVariable delegate = new LazyVariable();

    @Override
    public final SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public final void writeTo(Encoder encoder, Object obj) {
        // Any value other than Unit fails here with ClassCastException.
        Unit unit = (Unit) obj;
        delegate.writeTo(encoder, unit);
    }

    @Override
    public final Object readFrom(Decoder decoder) {
        delegate.readFrom(decoder);
        // Whatever the delegate decodes is dropped, and the Unit singleton is returned.
        return Unit.INSTANCE;
    }
}
