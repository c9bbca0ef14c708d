package unnamed;

/**
 * Shared static helpers (AbstractHelperBase extends it). Holds, for now, the number formatting
 * that the geometry types use in their toString: a float with one decimal, rounded half up, as
 * Compose's toStringAsFixed(1) does.
 */
public abstract class PreferencesProvider {

    /** value with one decimal, e.g. 2.25f gives "2.3" and 4f gives "4.0". */
    public static String formatFloat(float value) {
        return androidx.compose.ui.geometry.GeometryUtilsKt.toStringAsFixed(value, 1);
    }

    /** Same as formatFloat; the Kotlin callers use this name. */
    public static String format(float value) {
        return formatFloat(value);
    }
}
