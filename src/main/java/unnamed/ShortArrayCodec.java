/*
 * Converts short arrays between a fixed ShortArrayValue and a growable ShortArrayBuilder, reading
 * and writing one element at a time through the shared descriptor.
 */
package unnamed;

public final class ShortArrayCodec extends ArrayCodec {
    public static final ShortArrayCodec INSTANCE = new ShortArrayCodec(ShortArrayDescriptors.DEFAULT);

    @Override // unnamed.ArrayCodec
    public final int sizeOf(Object obj) {
        return ((ShortArrayValue) obj).data.length;
    }

    @Override // unnamed.ArrayCodec
    public final void readElement(StructReader structReader, int i, Object obj) {
        ShortArrayBuilder builder = (ShortArrayBuilder) obj;
        // i only selects which element to read; the value is always stored at builder.length,
        // which then grows by one. IntCounter.increment runs before the store.
        short readShort = structReader.getElement(descriptor, i).readShort();
        IntCounter.increment(builder);
        short[] sArr = builder.data;
        int i2 = builder.length;
        builder.length = i2 + 1;
        sArr[i2] = readShort;
    }

    @Override // unnamed.ArrayCodec
    public final Object toBuilder(Object obj) {
        short[] sArr = ((ShortArrayValue) obj).data;
        ShortArrayBuilder builder = new ShortArrayBuilder();
        // The builder holds the same array, not a copy, with length set to the full array length.
        builder.data = sArr;
        builder.length = sArr.length;
        builder.setCount(10);
        return builder;
    }

    @Override // unnamed.ArrayCodec
    public final Object newEmpty() {
        short[] someShorts = new short[0];
        return new ShortArrayValue(someShorts);
    }

    @Override // unnamed.ArrayCodec
    public final void writeElements(StructWriter structWriter, Object obj, int i) {
        // Writes the first i elements, each under its own index; an i larger than the array throws
        // ArrayIndexOutOfBoundsException.
        short[] sArr = ((ShortArrayValue) obj).data;
        int i2 = 0;
        while (i2 < i) {
            int i3 = i2 + 1;
            short s = sArr[i2];
            structWriter.field(descriptor, i2).writeShort(s);
            i2 = i3;
        }
    }

    public ShortArrayCodec(CallbackProvider shortArrayDescriptors) {
        super(shortArrayDescriptors);
    }
}
