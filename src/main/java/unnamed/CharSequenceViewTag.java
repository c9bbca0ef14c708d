/*
 * View tag property for CharSequence values that reads and writes text through ViewTextCompat.
 * shouldUpdate uses TextUtils.equals, so text with equal content, or two nulls, needs no update.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class CharSequenceViewTag extends ViewTagProperty {
    @Override // unnamed.ViewTagProperty
    public final boolean shouldUpdate(Object obj, Object obj2) {
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }

    @Override // unnamed.ViewTagProperty
    public final Object getValue(View view) {
        return ViewTextCompat.getText(view);
    }

    @Override // unnamed.ViewTagProperty
    public final void setValue(View view, Object obj) {
        ViewTextCompat.setText(view, (CharSequence) obj);
    }

    public CharSequenceViewTag(int i, Class cls, int i2, int i3) {
        super(i, cls, i2, i3);
    }
}
