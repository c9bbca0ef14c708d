/*
 * Serializer wrapper that only reports its single child serializer; descriptor, deserialize and
 * serialize each throw IllegalStateException.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SingleSourceAdapter implements ItemSerializer {
    public final ConstantType serializer;

    public SingleSourceAdapter(ConstantType serializer) {
        this.serializer = serializer;
    }

    @Override
    public final Descriptor descriptor() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final java.lang.Object deserialize(Decoder decoder) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void serialize(Encoder encoder, java.lang.Object obj) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final ConstantType[] childSerializers() {
        // Returns a new one-element array on every call.
        return new ConstantType[]{this.serializer};
    }
}
