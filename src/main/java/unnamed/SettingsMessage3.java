/*
 * Holds a message with name, payload, label, enabled flag, timestamp and two repeated lists. Each
 * scalar setter rejects null where it applies and marks presence with one bit in bitField.
 * Repeated fields start on a shared empty list and are swapped for a mutable copy on the first
 * add. One default instance is created and registered at class load, and newBuilder and
 * dynamicMethod both build on it.
 */
package unnamed;

import java.util.Objects;

public final class SettingsMessage3 extends ProtoMessageBase {
    private static final SettingsMessage3 DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 name, 2 payload, 4 label, 8 enabled, 16 timestamp; the repeated lists set
     * no bit.
     */
    private int bitField;
    private boolean enabled;
    private ProtoList items;
    private String label;
    private String name;
    private ByteString2 payload;
    private long timestamp;
    private ProtoList tags;

    static {
        SettingsMessage3 defaultInstance = new SettingsMessage3();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoMessageBase.registerDefaultInstance(SettingsMessage3.class, defaultInstance);
    }

    /**
     * With bitField 0 nothing reads as present, so hasPayload is false until setPayload runs, even
     * though payload already holds a value.
     */
    public SettingsMessage3() {
        this.bitField = 0;
        this.name = "";
        this.payload = ByteString2.b;
        this.label = "";
        EmptyProtoList emptyList = EmptyProtoList.EMPTY_LIST;
        this.items = emptyList;
        this.tags = emptyList;
        this.timestamp = 0;
    }

    public static MessageBuilder3 newBuilder() {
        return (MessageBuilder3) DEFAULT_INSTANCE.newBuilderForType();
    }

    public final void setName(String s) {
        Objects.requireNonNull(s);
        this.bitField |= 1;
        this.name = s;
    }

    public final void setPayload(ByteStringData payload) {
        Objects.requireNonNull(payload);
        this.bitField |= 2;
        this.payload = payload;
    }

    public final void setLabel(String s) {
        Objects.requireNonNull(s);
        this.bitField |= 4;
        this.label = s;
    }

    public final void addItem(ItemProto item) {
        ProtoList protoList = this.items;
        // Both lists can start as the same shared empty instance, so this copy keeps an add from
        // writing into a list other messages use; later adds reuse the copy.
        if (!((ListMutability) protoList).mutable) {
            protoList = ProtoLists.mutableCopy(protoList);
            this.items = protoList;
        }
        protoList.add(item);
    }

    public final void addTag(String s) {
        Objects.requireNonNull(s);
        ProtoList protoList = this.tags;
        if (!((ListMutability) protoList).mutable) {
            protoList = ProtoLists.mutableCopy(protoList);
            this.tags = protoList;
        }
        protoList.add(s);
    }

    public final void setEnabled(boolean enabled) {
        this.bitField |= 8;
        this.enabled = enabled;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField |= 16;
        this.timestamp = timestamp;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The incoming code is shifted down by one, e.g. 3 gives 2 and returns the field layout, 4
        // a new message, 5 a builder, 6 the default instance, 7 the registered default, and
        // anything else null.
        int i2 = i - 1;
        if (i2 == 2) {
            // ItemProto.class in the layout array gives the element type of the repeated item
            // field.
            return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ItemProto.class, "", "", ""});
        }
        if (i2 == 3) {
            return new SettingsMessage3();
        }
        if (i2 == 4) {
            return new MessageBuilder3(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 != 6) {
            return null;
        }
        return ProtoMessageBase.defaultInstanceOf(SettingsMessage3.class);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * The bit stays set once setPayload runs, even if the value passed equals the default.
     */
    public final boolean hasPayload() {
        return (this.bitField & 2) != 0;
    }

    public final ByteString2 getPayload() {
        return this.payload;
    }

    public final String getLabel() {
        return this.label;
    }

    public final ProtoList getItems() {
        return this.items;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
