/*
 * Registers ChaCha20Poly1305 with static entries and converts between its parameters Variant and
 * the proto OutputPrefixType. The static block builds four entries once, when the class loads: the
 * parameters class and the key class are each paired with a handler object, and the key type URL
 * is paired with two parser objects. The two static methods map between Variant and
 * OutputPrefixType, and throw GeneralSecurityException for values they cannot map.
 */
package unnamed;

import com.google.crypto.tink.aead.ChaCha20Poly1305Key;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters.Variant;
import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.util.Bytes;
import java.security.GeneralSecurityException;

public abstract class ChaCha20Poly1305Registry {

    public static final HandlerEntry PARAMETERS_SERIALIZER;

    public static final ProviderPair PARAMETERS_PARSER;

    public static final KeySerializerEntry KEY_SERIALIZER;

    public static final KeyParserEntry KEY_PARSER;

    static {
        // This one Bytes value is shared by both parser entries, so parameters and keys are looked
        // up under the same type URL.
        Bytes typeUrl = Util.toBytesFromPrintableAscii("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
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
     * NO_PREFIX maps to RAW. Any other variant throws
     * GeneralSecurityException.
     */
    public static OutputPrefixType serializeOutputPrefix(Variant analyticsSink) throws GeneralSecurityException {
        // TINK and CRUNCHY map to the prefix types of the same names. The checks use identity, so
        // a null variant matches none of them and reaches the throw.
        if (Variant.TINK == analyticsSink) {
            return OutputPrefixType.TINK;
        }
        if (Variant.CRUNCHY == analyticsSink) {
            return OutputPrefixType.CRUNCHY;
        }
        if (Variant.NO_PREFIX == analyticsSink) {
            return OutputPrefixType.RAW;
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + analyticsSink);
    }

    /**
     * Matches on the enum's ordinal rather than its constants. Ordinals 2 and 4 both give CRUNCHY,
     * and any other ordinal, such as 0, throws.
     */
    public static Variant parseOutputPrefix(OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int ordinal = outputPrefixType.ordinal();
        if (ordinal == 1) {
            return Variant.TINK;
        }
        if (ordinal == 2 || ordinal == 4) {
            return Variant.CRUNCHY;
        }
        if (ordinal == 3) {
            return Variant.NO_PREFIX;
        }
        // The message reports the proto number of the rejected value, not the ordinal that was
        // tested.
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.getNumber());
    }
}
