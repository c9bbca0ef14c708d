/*
 * Reports a CharSequence as special when it is an android.text.PrecomputedText or a SpannableText.
 * The constructor passes its int to the superclass unchanged.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextMatcher extends ObfuscatedPrefetchCallbackHelper {
    @Override
    public final boolean isSpecialText(CharSequence charSequence) {
        return (charSequence instanceof PrecomputedText) || (charSequence instanceof SpannableText);
    }

    public PrecomputedTextMatcher(int i) {
        super(i);
    }
}
