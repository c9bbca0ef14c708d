/*
 * Shows a view's text upper-cased by the locale held in the public field, as an Android text
 * transformation; focus changes are ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        // A null source gives null; any other text is rebuilt as a plain String, so any spans it
        // carried are not kept.
        return source != null ? source.toString().toUpperCase(this.locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
