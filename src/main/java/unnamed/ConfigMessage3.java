package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

/**
 * The stored list of in-app-message impressions (the campaigns already seen), in the style of the other
 * message classes beside it (ConfigMessage9, ConfigEntry): MaybeLoader reads it from its DataStore2 with
 * parser() and caches it, CompositeTask case 4 appends one ConfigEntry through newBuilder(message) /
 * addEntry and stores the result, and ErrorLogger.apply maps it to its entries with value().
 */
public final class ConfigMessage3 extends GeneratedMessageLite {

    private static final ConfigMessage3 defaultInstance = new ConfigMessage3();

    private Internal.ProtobufList entries;

    public ConfigMessage3() {
        this.entries = emptyProtobufList();
    }

    public static ConfigMessage3 getDefaultInstance() {
        return defaultInstance;
    }

    public static Parser parser() {
        return defaultInstance.getParserForType();
    }

    public static ResultWrapper3 newBuilder(ConfigMessage3 prototype) {
        return (ResultWrapper3) defaultInstance.createBuilder(prototype);
    }

    public final void addEntry(ConfigEntry value) {
        Internal.ProtobufList list = this.entries;
        boolean mutable = list.isModifiable();
        if (!mutable) {
            list = GeneratedMessageLite.mutableCopy(list);
            this.entries = list;
        }
        list.add(value);
    }

    /** The impressions, oldest first. */
    public final Internal.ProtobufList value() {
        return this.entries;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        int i = methodToInvoke.ordinal() + 1;
        int switchValue = i - 1;
        if (switchValue == 2) {
            return newMessageInfo(defaultInstance, "", new Object[]{"", ConfigEntry.class});
        }
        if (switchValue == 3) {
            return new ConfigMessage3();
        }
        if (switchValue == 4) {
            return new ResultWrapper3(defaultInstance);
        }
        if (switchValue == 5) {
            return defaultInstance;
        }
        if (switchValue == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (switchValue != 6) {
            return null;
        }
        return new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage3.class, defaultInstance);
    }
}
