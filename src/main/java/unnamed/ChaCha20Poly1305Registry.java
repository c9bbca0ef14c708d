package unnamed;

import java.security.GeneralSecurityException;

public abstract class ChaCha20Poly1305Registry {

    public static final HandlerEntry PARAMETERS_SERIALIZER;

    public static final ProviderPair PARAMETERS_PARSER;

    public static final KeySerializerEntry KEY_SERIALIZER;

    public static final KeyParserEntry KEY_PARSER;

    static {
        // Both parsers are keyed by this type URL; both serializers are keyed by class.
        Bytes typeUrl = ByteUtils.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        Class<ChaCha20Poly1305Parameters> parametersClass = ChaCha20Poly1305Parameters.class;
        HardwareBitmapHelper parametersSerializer = new HardwareBitmapHelper(8);
        PARAMETERS_SERIALIZER = new HandlerEntry(parametersClass, parametersSerializer);
        TypeDispatcher parametersParser = new TypeDispatcher(9);
        PARAMETERS_PARSER = new ProviderPair(typeUrl, parametersParser);
        Class<ChaCha20Poly1305Key> keyClass = ChaCha20Poly1305Key.class;
        ProtoAdapter keySerializer = new ProtoAdapter(12);
        KEY_SERIALIZER = new KeySerializerEntry(keyClass, keySerializer);
        Logs2 keyParser = new Logs2(8);
        KEY_PARSER = new KeyParserEntry(typeUrl, keyParser);
    }

    /**
     * NO_PREFIX maps to RAW. Any other variant goes to ErrorLogger.fail, and null is returned only
     * if that call returns.
     */
    public static OutputPrefixType serializeOutputPrefix(AnalyticsSink analyticsSink) {
        if (AnalyticsSink.TINK == analyticsSink) {
            return OutputPrefixType.TINK;
        }
        if (AnalyticsSink.CRUNCHY == analyticsSink) {
            return OutputPrefixType.CRUNCHY;
        }
        if (AnalyticsSink.NO_PREFIX == analyticsSink) {
            return OutputPrefixType.RAW;
        }
        ErrorLogger.fail(analyticsSink, "Unable to serialize variant: ");
        return null;
    }

    public static AnalyticsSink parseOutputPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        // Parsing goes by enum ordinal. Ordinals 2 and 4 both become CRUNCHY, so serializing back
        // always yields CRUNCHY and the round trip is not one-to-one. Ordinal 0 or any other value
        // throws, quoting the prefix number.
        int ordinal = outputPrefixType.ordinal();
        if (ordinal == 1) {
            return AnalyticsSink.TINK;
        }
        if (ordinal == 2 || ordinal == 4) {
            return AnalyticsSink.CRUNCHY;
        }
        if (ordinal == 3) {
            return AnalyticsSink.NO_PREFIX;
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
    }
}
