/*
 * Protobuf message that holds a string field, a map field and a oneof-style value whose active
 * case is tracked by valueCase. getValueCase translates the stored field number into a small case
 * ordinal. The string and map getters both substitute empty defaults when their backing fields are
 * null, so readers never see null.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.MapField;
import com.google.protobuf.MessageOrBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class GeneratedConfig extends AbstractProtoMessage implements MessageOrBuilder {
    public static final GeneratedConfig DEFAULT_INSTANCE = new GeneratedConfig();
    public static final GeneratedConfigParser PARSER = new GeneratedConfigParser();
    public Object valueObject;
    public ConfigExtras extras;
    public MapField mapField;
    /**
     * Field number of the currently set oneof member; 0 means none is set.
     */
    public int valueCase = 0;
    public volatile String stringValue;

    public GeneratedConfig() {
        this.stringValue = "";
        List list = Collections.EMPTY_LIST;
        EmptyStringList emptyList = EmptyStringList.EMPTY;
    }

    /**
     * Maps stored field numbers to case ordinals: 2 gives 1, 3 gives 2, 7 gives 3, 17 gives 4, 18
     * gives 5, and 0 (nothing set) gives 6. Any other stored number falls through to 0.
     */
    public final int getValueCase() {
        int i = this.valueCase;
        if (i != 0) {
            if (i != 7) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 17) {
                            if (i != 18) {
                                return 0;
                            }
                            return 5;
                        }
                        return 4;
                    }
                    return 2;
                }
                return 1;
            }
            return 3;
        }
        return 6;
    }

    /**
     * A null field is replaced with "" and stored back, so later calls take the fast path.
     */
    public final String getStringValue() {
        String value = this.stringValue;
        if (value != null) {
            return value;
        }
        return this.stringValue = "";
    }

    public final Map getFieldMap() {
        return internalGetMapField().getMap();
    }

    /**
     * When the map was never set, a shared empty MapField built from the default entry is returned
     * in place of null, so getFieldMap yields an empty map.
     */
    public final MapField internalGetMapField() {
        MapField mapField = this.mapField;
        return mapField == null ? MapField.emptyMapField(AnyEntryDefaults.DEFAULT_ENTRY) : mapField;
    }

    public GeneratedConfig(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public GeneratedConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
