/*
 * Receives the Typeface once a font has been loaded.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceCallback {
   void onFontLoaded(Typeface typeface);
}
