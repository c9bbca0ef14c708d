/*
 * Makes a span of text clickable: a tap runs the entry's provider, and the span is drawn without
 * an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ClickableLinkSpan extends ClickableSpan {

    public final ProviderEntry link;

    public ClickableLinkSpan(ProviderEntry link) {
        super();
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        this.link.provider.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        super.updateDrawState(tp);

        tp.setUnderlineText(false);
        Integer num = this.link.count;
        // A null count keeps the paint's default link color; otherwise count is used as the text
        // color.
        tp.setColor(num != null ? num.intValue() : tp.linkColor);
    }
}
