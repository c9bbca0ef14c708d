/*
 * Creates typefaces either from a font family spec or from weight and style alone.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceProvider {
    Typeface createTypefaceFromResource(FontFamilySpec family, FontWeight weight, int style);

    Typeface createTypefaceFromFamily(FontWeight weight, int style);
}
