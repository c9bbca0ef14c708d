/*
 * Serializable message base whose static factories build ExtensionField descriptors from a content
 * message, a label message, a number and a field kind.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collections;

public abstract class AbstractSerialBase extends MessageBase implements Serializable {

    public static ExtensionField create(MessageBase content, MessageBase labelInfo, int xCoeff, FieldKind coeffRange, Class schema) {
        // The default is the shared empty list and ExtensionInfo gets true; createWithValue
        // instead takes the caller's default and passes false.
        return new ExtensionField(content, Collections.EMPTY_LIST, labelInfo, new ExtensionInfo(xCoeff, coeffRange, true), schema);
    }

    public static ExtensionField createWithValue(MessageBase content, Object defaultRaw, MessageBase labelInfo, int xCoeff, FieldKind coeffRange, Class schema) {
        return new ExtensionField(content, defaultRaw, labelInfo, new ExtensionInfo(xCoeff, coeffRange, false), schema);
    }

    public AbstractSerialBase() {
        super(0);
    }
}
