/*
 * Clickable text span that forwards every click, with the clicked view, to the wrapped
 * LegalLinkSpan.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

public final class DelegatingClickableSpan extends ClickableSpan {
    public final LegalLinkSpan action;

    public DelegatingClickableSpan(LegalLinkSpan action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.onClick(view);
    }
}
