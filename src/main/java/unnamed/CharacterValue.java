/*
 * Wraps a char constant, reports the built-in Kotlin Char type for a module, and formats itself
 * from its numeric code and a display form. Backspace, tab, newline, form feed, carriage return
 * and characters of several general categories get a fixed display string instead of the raw
 * character.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Arrays;

public final class CharacterValue extends ValueHolderBase {
    @Override
    public final KotlinType getType(kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor context) {
        return context.getBuiltIns().getCharType();
    }

    @Override
    public final String toString() {
        // The held value must be a Character, or this cast throws ClassCastException.
        char character = (Character) getValue();
        Integer code = (int) character;
        String shown;
        if (character == '\b') {
            shown = "";
        } else if (character == '\t') {
            shown = "";
        } else if (character == '\n') {
            shown = "";
        } else if (character == '\f') {
            shown = "";
        } else if (character == '\r') {
            shown = "";
        } else {
            // unassigned, separator, control, format, private-use and surrogate characters are not shown as-is
            byte type = (byte) Character.getType(character);
            // For example, 'A' (type 1, UPPERCASE_LETTER) and a space (type 12, SPACE_SEPARATOR)
            // pass the check and are shown as themselves, while U+0007 (type 15, CONTROL) is not.
            shown = type != 0 && type != 13 && type != 14 && type != 15 && type != 16 && type != 18 && type != 19
                    ? String.valueOf(character)
                    : "";
        }

        // The format receives the numeric code first and the display string second.
        return String.format("", Arrays.copyOf(new Object[]{code, shown}, 2));
    }

    public CharacterValue(Object value) {
        super(value);
    }
}
