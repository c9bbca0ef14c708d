/*
 * A protobuf-lite message holding a key, a label and a nested ConfigValue. bitField0 records which
 * fields were set: bit 1 for key, 2 for value and 4 for label. One default instance is created and
 * registered in the static block. newBuilder and dynamicMethod hand out builders, fresh instances
 * and a parser based on that instance.
 */
package unnamed;

import java.util.Objects;
import com.google.protobuf.GeneratedMessageLite;

public final class ConfigEntry extends GeneratedMessageLite {
    private ConfigValue value;
    private String key = "";
    private String label = "";
    private int bitField0;

    static {
        ConfigEntry configEntry = new ConfigEntry();
        DEFAULT_INSTANCE = configEntry;
        GeneratedMessageLite.registerDefaultInstance(ConfigEntry.class, configEntry);
    }

    private static final ConfigEntry DEFAULT_INSTANCE;


    public static ResultWrapper3 newBuilder() {
        return (ResultWrapper3) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // i2 ends up equal to the ordinal. Ordinals 2 to 6 return, in turn: message info, a new
        // instance, a builder, the default instance and a parser. Any other ordinal returns null.
        int i = methodToInvoke.ordinal() + 1;
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            return null;
                        }
                        return new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ResultWrapper3(DEFAULT_INSTANCE);
            }
            return new ConfigEntry();
        }
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String str) {
        // A null key throws NullPointerException before the bit or the field changes. setLabel
        // does the same.
        Objects.requireNonNull(str);
        this.bitField0 |= 1;
        this.key = str;
    }

    /**
     * Unlike the string setters, this accepts null and still sets bit 2.
     */
    public final void setValue(ConfigValue configValue) {
        this.value = configValue;
        this.bitField0 |= 2;
    }

    public final void setLabel(String str) {
        Objects.requireNonNull(str);
        this.bitField0 |= 4;
        this.label = str;
    }
}
