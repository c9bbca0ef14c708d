/*
 * Sets up static HMAC registration data keyed by the Tink HmacKey type URL. It builds two lookup
 * tables, one from prefix kinds to output prefix types and one from hash types to digest
 * algorithms. It then creates four registration entries tied to the HMAC primitive class, the HMAC
 * type URL and the key format class. Everything is built once when the class is initialized.
 */
package unnamed;

public abstract class TinkTemplates {
    /**
     * The key manager and the key generator entries share this value, so both register under the
     * same type URL.
     */
    private static final SourceFlow HMAC_TYPE_URL = KeyTypeUrls.of("type.googleapis.com/google.crypto.tink.HmacKey");
    public static final KeyManagerEntry KEY_TYPE_REGISTRY;
    public static final HandlerEntry HMAC_PRIMITIVE_REGISTRY;
    public static final ProviderPair HMAC_KEY_MANAGER;
    public static final FactoryPair HMAC_KEY_GENERATOR_REGISTRY;
    public static final DispatchHolder OUTPUT_PREFIX_TYPE_MAP;
    public static final DispatchHolder HASH_TYPE_MAP;

    static {
        MultiTypeHolder prefixTypes = DispatchHolder.create();
        // RAW maps to NO_PREFIX. The other three prefix kinds each map to the output type of the
        // same name.
        prefixTypes.putMapping(PrefixKind.RAW, OutputPrefixType2.NO_PREFIX);
        prefixTypes.putMapping(PrefixKind.TINK, OutputPrefixType2.TINK);
        prefixTypes.putMapping(PrefixKind.LEGACY, OutputPrefixType2.LEGACY);
        prefixTypes.putMapping(PrefixKind.CRUNCHY, OutputPrefixType2.CRUNCHY);
        OUTPUT_PREFIX_TYPE_MAP = prefixTypes.buildMaps();
        MultiTypeHolder hashTypes = DispatchHolder.create();
        // Five hash types are listed, each paired with the digest algorithm of the same name. Any
        // type missing here has no entry in the table.
        hashTypes.putMapping(HashType.SHA1, DigestAlgorithm.SHA1);
        hashTypes.putMapping(HashType.SHA224, DigestAlgorithm.SHA224);
        hashTypes.putMapping(HashType.SHA256, DigestAlgorithm.SHA256);
        hashTypes.putMapping(HashType.SHA384, DigestAlgorithm.SHA384);
        hashTypes.putMapping(HashType.SHA512, DigestAlgorithm.SHA512);
        HASH_TYPE_MAP = hashTypes.buildMaps();
        HMAC_PRIMITIVE_REGISTRY = new HandlerEntry(HmacPrimitive.class, new HandlerFunction(24));
        HMAC_KEY_MANAGER = new ProviderPair(HMAC_TYPE_URL, new ProviderFunction(0));
        KEY_TYPE_REGISTRY = new KeyManagerEntry(KeyFormat.class, new KeyEntryFunction(6));
        HMAC_KEY_GENERATOR_REGISTRY = new FactoryPair(HMAC_TYPE_URL, new FactoryFunction(1));
    }
}
