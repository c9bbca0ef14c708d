/*
 * List view holder that shows a quote block's text and optional author in two text views, scaling
 * their sizes by a shared modifier and hiding views whose content is empty. The constructor
 * records base text sizes, bind applies content, and clear blanks both views for reuse.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.util.TypedValue;

public class QuoteViewHolder2 extends BaseViewHolder4 {
    /**
     * Static, so the base sizes are shared by every instance and overwritten by each constructor;
     * bind adds the modifier to these stored sizes, not to a size it has already scaled.
     */
    public static float authorTextSize;
    public static float textSize;
    public final TextView authorView;
    public final TextView quoteView;

    public QuoteViewHolder2(View view) {
        super(view);
        authorView = (TextView) view.findViewById(R.id.ue_noticia_cita_autor);
        quoteView = (TextView) view.findViewById(R.id.ue_noticia_cita_text);
        TextView textView = authorView;
        if (textView != null) {
            authorTextSize = textView.getTextSize();
            // LinkMovementMethod makes links in the text clickable.
            authorView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TextView textView2 = quoteView;
        if (textView2 != null) {
            textSize = textView2.getTextSize();
            quoteView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override // unnamed.BaseViewHolder4
    public final void clear() {
        TextView textView = authorView;
        if (textView != null) {
            textView.clearComposingText();
            textView.setText((CharSequence) null);
        }
        TextView textView2 = quoteView;
        if (textView2 != null) {
            textView2.clearComposingText();
            textView2.setText((CharSequence) null);
        }
    }

    public void bind(int position, CMSCell item) {
        // item must be a QuoteBlock or the cast throws ClassCastException.
        QuoteBlock quote = (QuoteBlock) item;
        TextView textView = quoteView;
        // Without a quote view nothing is bound and visibility is left as it is.
        if (textView != null) {
            String text = quote.text;
            if (!TextUtils.isEmpty(text)) {
                // The row is made visible again because a recycled holder may have been hidden by
                // an earlier bind.
                itemView.setVisibility(View.VISIBLE);
                Utils.customSetText(textView.getContext(), text, textView);
                // Size is the base pixel size plus the modifier converted from sp, e.g. base 40px
                // plus 2sp at a scale of 2 gives 44px.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize + Utils.spToPx(textView.getContext(), BaseViewHolder4.textSizeMod));
                TextView textView2 = authorView;
                if (textView2 != null) {
                    String author = quote.author;
                    if (!TextUtils.isEmpty(author)) {
                        textView2.setVisibility(View.VISIBLE);
                        textView2.setText(Html.fromHtml(author));
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, authorTextSize + Utils.spToPx(textView2.getContext(), BaseViewHolder4.textSizeMod));
                        return;
                    }
                    // An empty author hides only the author line (GONE).
                    textView2.setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Empty quote text hides the whole row, and the author view is left as it was.
            itemView.setVisibility(View.GONE);
        }
    }
}
