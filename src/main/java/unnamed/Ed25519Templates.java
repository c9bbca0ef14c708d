/*
 * Builds, once at class load, the serialization table for Ed25519: a serializer and a parser for
 * parameters, public keys and private keys, with the parsers keyed by key type URL. It also builds
 * a converter between output prefix types and Ed25519 variants. Parameters are parsed under the
 * private-key type URL.
 */
package unnamed;

public abstract class Ed25519Templates {
    public static final HandlerEntry PARAMETERS_SERIALIZER;
    public static final ProviderPair PARAMETERS_PARSER;
    public static final KeySerializerEntry PUBLIC_KEY_SERIALIZER;
    public static final KeyParserEntry PUBLIC_KEY_PARSER;
    public static final KeySerializerEntry PRIVATE_KEY_SERIALIZER;
    public static final KeyParserEntry PRIVATE_KEY_PARSER;
    public static final DispatchHolder VARIANT_CONVERTER;

    static {
        SourceFlow privateTypeUrl = KeyUtil.toTypeUrlBytes("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
        SourceFlow publicTypeUrl = KeyUtil.toTypeUrlBytes("type.googleapis.com/google.crypto.tink.Ed25519PublicKey");
        PARAMETERS_SERIALIZER = new HandlerEntry(Ed25519Parameters.class, new TypeDispatcher(21));
        PARAMETERS_PARSER = new ProviderPair(privateTypeUrl, new ProtoAdapter(21));
        PUBLIC_KEY_SERIALIZER = new KeySerializerEntry(Ed25519VerifyKey.class, new Logs2(19));
        PUBLIC_KEY_PARSER = new KeyParserEntry(publicTypeUrl, new ViewContext(20));
        PRIVATE_KEY_SERIALIZER = new KeySerializerEntry(Ed25519SigningKey.class, new TinkKeyManager(26));
        PRIVATE_KEY_PARSER = new KeyParserEntry(privateTypeUrl, new ErrorReporter2(27));
        MultiTypeHolder holder = DispatchHolder.create();
        // Each of the four prefix types maps to one variant, with RAW corresponding to NO_PREFIX.
        holder.putMapping(KeyPrefixType.RAW, Ed25519Variant.NO_PREFIX);
        holder.putMapping(KeyPrefixType.TINK, Ed25519Variant.TINK);
        holder.putMapping(KeyPrefixType.CRUNCHY, Ed25519Variant.CRUNCHY);
        holder.putMapping(KeyPrefixType.LEGACY, Ed25519Variant.LEGACY);
        VARIANT_CONVERTER = holder.buildMaps();
    }
}
