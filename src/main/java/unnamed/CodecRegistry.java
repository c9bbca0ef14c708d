/*
 * Holds four shared codecs built once in a static initializer: string and long codecs plus array
 * and buffer codec factories, each wrapping its own accessor object. Platform.FAST_PATH decides
 * which wrapper class every one of them uses.
 */
package unnamed;

public abstract class CodecRegistry {
    public static final Codec sharedStringCodec;
    public static final Codec sharedLongCodec;
    public static final CodecFactory sharedArrayCodec;
    public static final CodecFactory sharedBufferCodec;

    static {
        ValueMapper ofString = new ValueMapper(9);
        // Read once here, so all four codecs take the same path for as long as this class is
        // loaded.
        boolean useUnsafeCodec = Platform.FAST_PATH;
        sharedStringCodec = useUnsafeCodec ? new SharedCodec(ofString) : new AppDataManager(ofString);

        Producer ofLong = new Producer(16);
        sharedLongCodec = useUnsafeCodec ? new SharedCodec(ofLong) : new AppDataManager(ofLong);

        Serializer arrayAccess = new Serializer(5);
        sharedArrayCodec = useUnsafeCodec ? new CachedInvoker(arrayAccess) : new HtmlSerializer(arrayAccess);

        Deserializer bufferAccess = new Deserializer(2);
        sharedBufferCodec = useUnsafeCodec ? new CachedInvoker(bufferAccess) : new HtmlSerializer(bufferAccess);
    }
}
