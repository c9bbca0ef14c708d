/*
 * Serializes short[] element by element through the shared primitive-array base. Decoding appends
 * to a ShortArrayBuilder one element at a time; encoding writes the first n elements, each
 * preceded by its index.
 */
package unnamed;

public final class ShortArraySerializer extends PrimitiveArraySerializerBase
{
    /**
     * Singleton whose element serializer is ShortSerializer.INSTANCE.
     */
    public static final ShortArraySerializer INSTANCE;
    
    static {
        INSTANCE = new ShortArraySerializer(ShortSerializer.INSTANCE);
    }
    
    @Override
    public final int size(final Object o) {
        return ((short[])o).length;
    }
    
    @Override
    public final void readElement(final ElementDecoder decoder, final int n, final Object o) {
        final ShortArrayBuilder builder = (ShortArrayBuilder)o;
        final short value = decoder.decodeShortElement(this.descriptor, n);
        // Capacity is ensured before the store so that position never runs past the end of the
        // buffer.
        ArrayBuilderDefaults.ensureCapacityDefault(builder);
        builder.buffer[builder.position++] = value;
    }
    
    @Override
    public final Object toBuilder(final Object o) {
        final short[] array = (short[])o;
        final ShortArrayBuilder builder = new ShortArrayBuilder();
        // The builder uses the given array itself as its buffer, with position set after the last
        // element, so later decoded elements are appended after the existing ones.
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }
    
    @Override
    public final Object newEmptyArray() {
        return new short[0];
    }
    
    @Override
    public final void writeContents(final ElementEncoder encoder, final Object o, final int n) {
        final short[] array = (short[])o;
        // n may be smaller than the array length; only indexes 0 to n-1 are written.
        for (int i = 0; i < n; ++i) {
            final short value = array[i];
            encoder.beginElement(this.descriptor, i);
            encoder.encodeShort(value);
        }
    }
    
    public ShortArraySerializer(final CallbackProvider callbackProvider) {
        super(callbackProvider);
    }
}
