package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span over the discount code of a shop (bazar) product in an article (ArticleFragment's price
 * cell): a tap copies the product's discount code to the clipboard.
 */
public final class BazarCopySpan extends ClickableSpan {

    /** The price cell's view the span belongs to. */
    public final View cellView;
    public final AffiliateItem item;
    public final Context context;

    public BazarCopySpan(View cellView, AffiliateItem item, Context context) {
        this.cellView = cellView;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Context ctx = context != null ? context : widget.getContext();
        String code = item != null ? item.discountCode : null;
        if (ctx == null || code == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", code));
        }
    }
}
