/*
 * Serializer for byte arrays. It reports size from the array length and writes each of the first n
 * bytes as its own element. It decodes by appending elements to a growable builder seeded from an
 * existing array.
 */
package unnamed;

public final class ByteArrayCodec extends PrimitiveArrayCodec {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec(ByteType.SERIALIZER);

    public ByteArrayCodec(ConstantType constantType) {
        super(constantType);
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public final void readElement(ElementDecoder decoder, int i, Object obj) {
        ByteArrayBuilder builder = (ByteArrayBuilder) obj;
        byte value = decoder.decodeByteElement(this.descriptor, i);
        // Space is reserved before the write so that position never runs past the buffer.
        BuilderSupport.reserve(builder);
        builder.buffer[builder.position++] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bArr = (byte[]) obj;
        ByteArrayBuilder builder = new ByteArrayBuilder();
        builder.buffer = bArr;
        builder.position = bArr.length;
        // The builder starts full at the array's length, so capacity has to be ensured before
        // decoded bytes can be appended.
        builder.ensureCapacity(10);
        return builder;
    }

    @Override
    public final Object empty() {
        return new byte[0];
    }

    @Override
    public final void writeContent(ElementEncoder encoder, Object obj, int i) {
        byte[] bArr = (byte[]) obj;
        for (int i2 = 0; i2 < i; i2++) {
            byte b = bArr[i2];
            encoder.beginElement(this.descriptor, i2);
            encoder.encodeByte(b);
        }
    }
}
