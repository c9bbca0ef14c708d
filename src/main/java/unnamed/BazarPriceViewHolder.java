package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Shop (bazar) product cell of an article body (ue_cell_bazar_product_price): the product's price
 * text, bound by ArticleFragment from an AffiliateItem (same role as the framework's
 * BazarItemViewHolder). The fragment sets both fields when it creates the holder.
 */
public class BazarPriceViewHolder extends BaseViewHolder4 {

    public TextView priceText;

    /** Price text size in pixels read from the layout; each bind adds the text-size step to it. */
    public float baseTextSize;

    public BazarPriceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void clear() {
        if (priceText != null) {
            priceText.setText(null);
        }
    }
}
