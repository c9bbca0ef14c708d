/*
 * Adapts float arrays for element-wise reading and writing through a descriptor. empty and sizeOf
 * work on the plain array. toBuilder wraps an existing array in a FloatArrayBuilder so decoded
 * floats can be appended with readElement, and writeContent writes the first size elements.
 * INSTANCE is the shared adapter built on FloatElement.TYPE.
 */
package unnamed;

public final class FloatArrayAdapter extends PrimitiveArrayAdapter {
    public static final FloatArrayAdapter INSTANCE = new FloatArrayAdapter(FloatElement.TYPE);

    public FloatArrayAdapter(ConstantType constantType) {
        super(constantType);
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final Object empty() {
        return new float[0];
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final Object toBuilder(Object obj) {
        float[] array = (float[]) obj;
        FloatArrayBuilder builder = new FloatArrayBuilder();
        // The builder adopts the given array itself, not a copy. Position starts at its length, so
        // appended elements follow the existing ones.
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final void readElement(ElementReader reader, int index, Object obj) {
        FloatArrayBuilder builder = (FloatArrayBuilder) obj;
        float value = reader.readFloat(this.descriptor, index);
        // Buffer and position are read only after IntCounter.increment(builder), so the write uses
        // whatever state that call leaves.
        IntCounter.increment(builder);
        float[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = value;
    }

    @Override // unnamed.PrimitiveArrayAdapter
    public final int sizeOf(Object obj) {
        return ((float[]) obj).length;
    }

    /**
     * Writes only indexes 0 to size - 1, with beginElement called before each value. size must not
     * exceed the array's length.
     */
    @Override // unnamed.PrimitiveArrayAdapter
    public final void writeContent(ElementWriter writer, Object obj, int size) {
        float[] array = (float[]) obj;
        for (int index = 0; index < size; index++) {
            float value = array[index];
            writer.beginElement(this.descriptor, index);
            writer.writeFloat(value);
        }
    }
}
