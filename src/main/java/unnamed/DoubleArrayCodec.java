/*
 * Array codec for double[]: it creates empty arrays, writes the first size elements one at a time,
 * and reports length. On decoding it grows a DoubleListBuilder one element per readInto call.
 */
package unnamed;

public final class DoubleArrayCodec extends PrimitiveArrayCodec {
    public static final DoubleArrayCodec INSTANCE;

    public DoubleArrayCodec(CallbackProvider callbackProvider) {
        super(callbackProvider);
    }

    static {
        // The shared instance uses the double element codec for each entry.
        DoubleArrayCodec doubleArrayCodec = new DoubleArrayCodec(DoubleCodec.INSTANCE);
        INSTANCE = doubleArrayCodec;
    }

    @Override
    public final Object createEmpty() {
        return new double[0];
    }

    @Override
    public final void writeTo(CompositeWriter writer, Object obj, int size) {
        double[] values = (double[]) obj;
        int index = 0;
        while (index < size) {
            double value = values[index];
            // Each value is announced with its index against the descriptor before it is written.
            writer.beginElement(this.descriptor, index);
            writer.writeDouble(value);
            index++;
        }
    }

    @Override
    public final Object toBuilder(Object obj) {
        double[] values = (double[]) obj;
        DoubleListBuilder builder = new DoubleListBuilder();
        // The builder adopts the given array as its backing store, with size equal to its length,
        // so existing values are kept.
        builder.values = values;
        builder.size = values.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final int getSize(Object obj) {
        return ((double[]) obj).length;
    }

    @Override
    public final void readInto(CompositeReader reader, int index, Object obj) {
        DoubleListBuilder builder = (DoubleListBuilder) obj;
        double value = reader.readDoubleElement(this.descriptor, index);
        // ensureRoom runs before the store so that values[size] exists when size is
        // post-incremented.
        ArrayBuilderSupport.ensureRoom(builder);
        builder.values[builder.size++] = value;
    }
}
