package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Lite message held by TypeMessage in its first and second value. It declares no fields of its
 * own; what it reads is kept as unknown fields.
 */
public final class FieldValue extends GeneratedMessageLite {
    private static final FieldValue DEFAULT_INSTANCE;
    private static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;

    static {
        FieldValue defaultInstance = new FieldValue();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FieldValue.class, defaultInstance);
    }

    private FieldValue() {
    }

    public static FieldValue getDefaultValue() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new FieldValue();
            case NEW_BUILDER:
                return new ResultWrapper3(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // No fields: the schema holds only the zero flags and the zero field count.
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
