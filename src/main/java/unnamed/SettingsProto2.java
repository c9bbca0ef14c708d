/*
 * Defines a message with version, name and mode fields. Its one default instance is registered
 * with RequestBase when the class loads, and newMessage returns that instance, a builder, a new
 * message or schema info, depending on the request code.
 */
package unnamed;

public final class SettingsProto2 extends RequestBase {
    private static final SettingsProto2 DEFAULT_INSTANCE = new SettingsProto2();
    private int version;
    private String name = "";
    private int mode;

    static {
        RequestBase.registerDefaultInstance(SettingsProto2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object newMessage(int i) {
        // Codes are offset by one: i = 6 reaches case 5 and gives DEFAULT_INSTANCE, and i = 1
        // reaches case 0 and gives (byte) 1. Code 2 and any code outside 1 and 3 to 6 reach
        // default, where throw null raises NullPointerException.
        switch (i - 1) {
            default: {
                throw null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new SettingsProto2Builder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new SettingsProto2();
            }
            case 2: {
                return new SchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, ""});
            }
            case 0: {
                return (byte)1;
            }
        }
    }
}
