/*
 * Clickable text span that draws in a resource color with no underline. On click it clears the
 * text selection and then forwards the click to the listener held as the pair's second value.
 */
package unnamed;

import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public final class LinkSpan extends ClickableSpan {
    public final TextView textView;
    public final Pair2 listener;

    public LinkSpan(TextView textView, Pair2 pair) {
        this.textView = textView;
        this.listener = pair;
    }

    @Override
    public final void onClick(View view) {
        TextView clickedView = view instanceof TextView ? (TextView) view : null;
        CharSequence text = clickedView != null ? clickedView.getText() : null;
        // Collapses the selection to offset 0, and invalidate() redraws the view before the
        // listener runs.
        Selection.setSelection(text instanceof Spannable ? (Spannable) text : null, 0);
        view.invalidate();
        ((View.OnClickListener) this.listener.second).onClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Replaces ClickableSpan's default styling, which uses the link color and an underline.
        textPaint.setColor(this.textView.getContext().getColor(R.color.manage_sessions_text_link));
        textPaint.setUnderlineText(false);
    }
}
