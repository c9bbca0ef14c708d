/*
 * Holds a configuration message with a label, an enabled flag, a description and start and end
 * times. Each setter also sets its own bit in presenceFlags, so fields that were set can be told
 * apart from defaults. A shared default instance, registered in the static block, backs both
 * newBuilder and dispatch.
 */
package unnamed;

public final class ConfigMessage extends ProtoMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private int presenceFlags;
    private String label = "";
    private boolean enabled;
    private String description = "";
    private long startTime;
    private long endTime;

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        registerDefault(ConfigMessage.class, instance);
    }

    public static ConfigMessageBuilder newBuilder() {
        return (ConfigMessageBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    @Override
    public final Object dispatch(int operation) {
        // Codes are shifted down by one: operation 4 reaches case 3 and returns a new empty
        // message, 3 gives the message info, 5 a builder, 6 the default instance and 7 the parser,
        // while 1, 2 and any other code return null.
        switch (operation - 1) {
            case 0:
                return null;
            case 2: {
                Object[] schema = {"", "", "", "", "", ""};
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", schema);
            }
            case 3:
                return new ConfigMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return ProtoMessageBase.parserFor(ConfigMessage.class);
            default:
                return null;
        }
    }

    public final void setLabel(String value) {
        // The bits are label 1, enabled 2, description 4, start time 8 and end time 16, so calling
        // setLabel and then setEndTime leaves presenceFlags at 17.
        presenceFlags |= 1;
        label = value;
    }

    public final void setDescription(String value) {
        presenceFlags |= 4;
        description = value;
    }

    public final void enable() {
        presenceFlags |= 2;
        enabled = true;
    }

    public final void setStartTime(long value) {
        presenceFlags |= 8;
        startTime = value;
    }

    public final void setEndTime(long value) {
        presenceFlags |= 16;
        endTime = value;
    }
}
