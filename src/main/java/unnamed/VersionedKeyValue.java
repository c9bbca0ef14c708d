package unnamed;

import android.util.proto.ProtoParseException;

public final class VersionedKeyValue extends WidgetView {

    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static volatile MessageParser2 PARSER;

    private static final VersionedKeyValue DEFAULT_INSTANCE;
    private int version_;
    private ByteInput keyValue_ = ByteInput.EMPTY;

    static {
        VersionedKeyValue defaultInstance = new VersionedKeyValue();
        DEFAULT_INSTANCE = defaultInstance;
        WidgetView.registerDefaultInstance(VersionedKeyValue.class, defaultInstance);
    }

    public static VersionedKeyValueBuilder newBuilder() {
        return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static VersionedKeyValue parseFrom(ByteInput byteString, ExtensionRegistry3 extensionRegistryLite) throws ProtoParseException {
        VersionedKeyValue parsed = (VersionedKeyValue) WidgetView.parseMessage(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        return parsed;
    }

    public static MessageParser2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static VersionedKeyValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ByteInput getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void setKeyValue(ByteArrayView byteString) {
        this.keyValue_ = byteString;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        MessageParser2 parser3;
        int kind = ErrorLogger2.toIndex(methodToInvoke);
        switch (kind) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] data = new Object[]{"version_", "keyValue_"};
                VersionedKeyValue defaultInstance = DEFAULT_INSTANCE;
                return new MessageInfo2(defaultInstance, "", data);
            case 3:
                return new VersionedKeyValue();
            case 4:
                return new VersionedKeyValueBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser2 parser32 = PARSER;
                if (parser32 == null) {
                    synchronized (VersionedKeyValue.class) {
                        parser3 = PARSER;
                        if (parser3 == null) {
                            parser3 = new ProtoParser();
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
