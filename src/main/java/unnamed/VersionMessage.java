/*
 * Protobuf-lite message carrying one int field, version, with field number 1. A default instance
 * is built and registered when the class loads. parseFrom and the parser both start from that
 * instance, and dynamicMethod answers the runtime's generated-message operations by index.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;
import java.nio.ByteBuffer;

public final class VersionMessage extends GeneratedMessageLite {
    private static final VersionMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; volatile so a parser stored by one thread is seen fully
     * built by others.
     */
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Filled during parsing through the name listed in dynamicMethod, and 0 until then.
     */
    private int version_;

    static {
        DEFAULT_INSTANCE = new VersionMessage();
        // Registration lets GeneratedMessageLite look up this default instance by class.
        GeneratedMessageLite.registerDefaultInstance(VersionMessage.class, DEFAULT_INSTANCE);
    }

    public static VersionMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static VersionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // ordinal + 1 is mapped by ErrorLogger2.toIndex. Index 0 returns byte 1, 2 the message
        // info, 3 a fresh message, 4 a ResultWrapper3 around the default, 5 the default and 6 the
        // shared parser. Any other index, 1 included, ends in throw null, a NullPointerException.
        int i = methodToInvoke.ordinal() + 1;
        int method = ErrorLogger2.toIndex(i);
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            if (method != 6) {
                                throw null;
                            }
                            Parser parser = PARSER;
                            if (parser == null) {
                                Parser created;
                                // PARSER is read again under the class lock, so threads racing
                                // here create one parser and all return it.
                                synchronized (VersionMessage.class) {
                                    created = PARSER;
                                    if (created == null) {
                                        created = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                                        PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ResultWrapper3(DEFAULT_INSTANCE);
                }
                return new VersionMessage();
            }
            // The name must match the declared field exactly, because the runtime finds the field
            // by this name.
            Object[] fields = {"version_"};
            VersionMessage instance = DEFAULT_INSTANCE;
            return newMessageInfo(instance, "", fields);
        }
        return (byte) 1;
    }
}
