/*
 * Protocol Buffers lite message holding a name, a byte payload, a key, a timestamp and a repeated
 * list of OneofValueMessage items. Each setter sets one presence bit in bitField0; items has no
 * bit and grows through addItem. The library creates, builds and parses through dynamicMethod.
 * newBuilder and parseFrom both start from the default instance that the static block registers.
 */
package unnamed;

import java.io.FileInputStream;
import java.util.Objects;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ConfigMessage9 extends GeneratedMessageLite {

    private static final ConfigMessage9 defaultInstance = new ConfigMessage9();

    /**
     * Presence bits: 1 for name, 2 for data, 4 for key, 8 for timestamp.
     */
    private int bitField0;

    private String name;

    private ByteString data;

    private String key;

    private long timestamp;

    private Internal.ProtobufList items;

    /**
     * Fields start at non-null message defaults, so a fresh instance's getters return empty values
     * rather than null.
     */
    public ConfigMessage9() {
        this.name = "";
        this.data = ByteString.EMPTY;
        this.key = "";
        this.items = emptyProtobufList();
    }

    public static ResultWrapper3 newBuilder() {
        return (ResultWrapper3) defaultInstance.createBuilder();
    }

    public static ConfigMessage9 getDefaultInstance() {
        return defaultInstance;
    }

    public static ConfigMessage9 parseFrom(FileInputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // parseFrom checks the message is initialized, as checkInitialized did after the partial parse.
        GeneratedMessageLite message = GeneratedMessageLite.parseFrom(defaultInstance, inputStream, extensionRegistry);
        return (ConfigMessage9) message;
    }

    public final void setName(String value) {
        // Null is rejected before the presence bit is set, so a failed call leaves the message
        // unchanged.
        Objects.requireNonNull(value);

        bitField0 |= 1;
        this.name = value;
    }

    public final void setData(ByteString value) {
        Objects.requireNonNull(value);

        bitField0 |= 2;
        this.data = value;
    }

    public final void setKey(String value) {
        Objects.requireNonNull(value);

        bitField0 |= 4;
        this.key = value;
    }

    public final void setTimestamp(long value) {
        bitField0 |= 8;
        this.timestamp = value;
    }

    public final void addItem(OneofValueMessage value) {
        Internal.ProtobufList list = this.items;
        // The list may be unmodifiable, such as the shared empty list, so it is replaced by a
        // mutable copy before the first add.
        boolean mutable = list.isModifiable();
        if (!mutable) {
            list = GeneratedMessageLite.mutableCopy(list);
            this.items = list;
        }
        list.add(value);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // switchValue equals the ordinal: 2 builds the message info, 3 a new instance, 4 a
        // builder, 5 returns the default instance and 6 a parser. Any other ordinal returns null.
        int i = methodToInvoke.ordinal() + 1;
        int switchValue = i - 1;
        if (switchValue == 2) {
            return newMessageInfo(defaultInstance, "", new Object[]{"", "", "", "", "", "", OneofValueMessage.class});
        }
        if (switchValue == 3) {
            return new ConfigMessage9();
        }
        if (switchValue == 4) {
            return new ResultWrapper3(defaultInstance);
        }
        if (switchValue == 5) {
            return defaultInstance;
        }
        if (switchValue != 6) {
            return null;
        }
        return new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
    }

    public final String getName() {
        return this.name;
    }

    public final ByteString getData() {
        return this.data;
    }

    public final String getKey() {
        return this.key;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final Internal.ProtobufList getItemList() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    static {
        // Runs at class load, so the library can find the default instance by class before any
        // parsing or building.
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage9.class, defaultInstance);
    }

}
