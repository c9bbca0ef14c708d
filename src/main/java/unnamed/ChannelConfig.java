/*
 * Holds a message with a growable item list, an origin message and two int settings, kind and
 * mode; bitField0_ marks origin, kind and mode as set with bits 1, 2 and 4. One default instance
 * is made and registered when the class loads. newBuilder and dynamicMethod hand out builders,
 * fresh instances or that default, and the setters change this instance in place.
 */
package unnamed;

import java.util.Objects;

public final class ChannelConfig extends GeneratedMessageLite {
    private static final ChannelConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private ItemList items = EmptyList.EMPTY_LIST;
    private int kind;
    private int mode;
    private MessageSchema3 origin;

    static {
        ChannelConfig instance = new ChannelConfig();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ChannelConfig.class, instance);
    }

    /**
     * Defaults are origin MessageSchema3.EMPTY and 1 for both kind and mode, with no presence bits
     * set.
     */
    private ChannelConfig() {
        MessageSchema3 emptyOrigin = MessageSchema3.EMPTY;
        origin = emptyOrigin;
        kind = 1;
        mode = 1;
    }

    public static ChannelConfigBuilder newBuilder() {
        return (ChannelConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodId) {
        // The requested operation is methodId minus one: 2 gives the schema info, 3 a new empty
        // message, 4 a builder on the default instance and 5 the default instance itself, while 0,
        // 1 and any other value give null.
        int ordinal = methodId - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[] {
                                "",
                                "",
                                "",
                                "",
                                ValidCodeChecker.INSTANCE,
                                "",
                                FieldInfoB.INSTANCE});
            } else if (ordinal == 3) {
                return new ChannelConfig();
            } else {
                if (ordinal == 4) {
                    return new ChannelConfigBuilder(DEFAULT_INSTANCE);
                }
                if (ordinal != 5) {
                    return null;
                }
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    public final void addItem(MessageSchema3 item) {
        Objects.requireNonNull(item);
        ItemList list = this.items;
        // Copy-on-write: a frozen list is replaced by a mutable copy whose capacity is twice its
        // size before the add, e.g. 3 items give room for 6.
        if (!((AbstractProtobufList) list).isMutable) {
            int size = list.size();
            list = list.mutableCopyWithCapacity(size + size);
            this.items = list;
        }
        list.add(item);
    }

    public final void setOrigin(ItemData item) {
        Objects.requireNonNull(item);
        bitField0_ |= 1;
        origin = item;
    }

    // The argument is not used; the stored kind is always 4.
    public final void setKind(int i) {
        kind = 4;
        bitField0_ |= 2;
    }

    public final void setMode(int i) {
        // Stores one less than the argument, so setMode(3) keeps 2.
        mode = i - 1;
        bitField0_ |= 4;
    }
}
