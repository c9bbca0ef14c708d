/*
 * View holder for a subheading cell. It shows a HeadingBlock's text in one TextView with clickable
 * links and sizes that text from a shared base plus a modifier.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.util.TypedValue;

public class LadilloViewHolder extends BaseViewHolder4 {
    /**
     * Static, so every constructor that finds the TextView overwrites it with that view's size in
     * pixels.
     */
    public static float textSize;
    public final TextView textView;

    public LadilloViewHolder(View view) {
        super(view);
        this.textView = (TextView) view.findViewById(R.id.ue_noticia_ladillo_text_item);
        if (this.textView != null) {
            this.textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The base is read before bind changes the size, so rebinding never stacks the
            // modifier on an already enlarged size.
            textSize = this.textView.getTextSize();
        }
    }

    @Override // unnamed.BaseViewHolder4
    public final void clear() {
        TextView label = this.textView;
        if (label != null) {
            label.clearComposingText();
            label.setText((CharSequence) null);
        }
    }

    public final void bind(CMSCell listItem) {
        // The cast throws ClassCastException for any cell that is not a HeadingBlock.
        HeadingBlock integerStringPair = (HeadingBlock) listItem;
        TextView label = this.textView;
        // A missing view or empty text leaves the label as it was; only clear resets it.
        if (label != null && !TextUtils.isEmpty(integerStringPair.text)) {
            Utils.customSetText(label.getContext(), integerStringPair.text, label);
            // Example: with a 48px base, if spToPx returns 6 for textSizeMod, the size becomes
            // 54px.
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + Utils.spToPx(label.getContext(), BaseViewHolder4.textSizeMod));
        }
    }
}
