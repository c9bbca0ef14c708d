/*
 * Supplies display text for a field's numeric value from per-field maps of value to text.
 */
package unnamed;

import java.util.Locale;
import java.util.Map;

public final class FieldTextProvider extends TextProvider {
    public final EntryIndex textMaps;

    public FieldTextProvider(EntryIndex entryIndex) {
        this.textMaps = entryIndex;
    }

    @Override
    public final String getText(PrintContext printContext, long value, TextField textField, Locale locale) {
        // A field with no map, or a value missing from its map, yields null; the print context and
        // locale are not used.
        Map<Long, String> map = this.textMaps.groups.get(textField);
        if (map != null) {
            return map.get(Long.valueOf(value));
        }
        return null;
    }
}
