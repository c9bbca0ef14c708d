/*
 * Message class with a string label and three optional scalar fields, each tracked by a bit in
 * presenceBits: 1 for label, 2 for enabled, 4 for verified and 8 for count. dynamicMethod answers
 * the base class's numbered requests with message info, a new instance, a builder, the shared
 * default instance or a parser. The static block creates and registers the default instance when
 * the class loads.
 */
package unnamed;

import java.util.Objects;

public final class ProtoRecord extends GeneratedMessageBase {
    private int presenceBits;
    private boolean enabled;
    private boolean verified;
    private int count;
    private String label = "";

    private static final ProtoRecord DEFAULT_INSTANCE;

    public final void setLabel(String value) {
        // Null is rejected before any state changes, so a failed call leaves the presence bits
        // untouched.
        Objects.requireNonNull(value);
        this.presenceBits |= 1;
        this.label = value;
    }

    @Override
    public final Object dynamicMethod(int what) {
        // Cases are offset by one: a request of 3 reaches case 2 and a request of 7 reaches case
        // 6; any other value returns null.
        switch (what - 1) {
            case 2:
                Object[] objects = {"", "", "", "", ""};
                ProtoRecord defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoBuilder5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageBase.createParser(ProtoRecord.class);
            default:
                return null;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final boolean hasEnabled() {
        // Separates an unset field from one explicitly set to false, since both make isEnabled
        // return false.
        return (this.presenceBits & 2) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasVerified() {
        return (this.presenceBits & 4) != 0;
    }

    public final boolean isVerified() {
        return this.verified;
    }

    public final boolean hasCount() {
        // Lets callers tell an unset count from one set to 0.
        return (this.presenceBits & 8) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    static {
        ProtoRecord defaultInstance = new ProtoRecord();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens at class load, so DEFAULT_INSTANCE exists before any dynamicMethod
        // call can return it.
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, defaultInstance);
    }
}
