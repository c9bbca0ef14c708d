/*
 * Protobuf-lite message with an int version (field 1) and a bytes keyValue (field 2). The static
 * block creates one default instance and registers it, and building, parsing and parser lookup all
 * start from that instance. GeneratedMessageLite calls dynamicMethod for each per-type operation
 * and selects the operation by the MethodToInvoke ordinal.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class VersionedKeyValue extends GeneratedMessageLite {

    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;

    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private int version_;
    /**
     * Starting at ByteString.EMPTY means a message whose keyValue was never set returns an empty
     * value, not null.
     */
    private ByteString keyValue_ = ByteString.EMPTY;

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the protobuf runtime find the default instance by class, which it
        // needs for parsing and building.
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, defaultInstance);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // Parsing uses the default instance as its prototype, and extensions are resolved through
        // the given registry.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static Parser parser() {
        // This goes through dynamicMethod's parser branch, so it returns the lazily created shared
        // parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setKeyValue(ByteString byteString) {
        this.keyValue_ = byteString;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser parser3;
        int kind = methodToInvoke.ordinal();
        switch (kind) {
            case 0:
                // Ordinal 0 asks for the memoized initialization state, and 1 reports the message
                // as initialized because it has no required fields.
                return (byte) 1;
            case 2:
                // Field names are listed in field-number order, version first and keyValue second.
                Object[] data = new Object[]{"version_", "keyValue_"};
                VersionedKeyValue defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", data);
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: PARSER is volatile and is read again inside the
                // lock, so threads that race here still share one parser.
                Parser parser32 = PARSER;
                if (parser32 == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser3 = PARSER;
                        if (parser3 == null) {
                            parser3 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser3;
                        }
                    }
                    return parser3;
                }

                return parser32;
            default:
                throw null;
        }
    }
}
