/*
 * View holder for a numbered list item. When the shared activeFilter is set, it merges the item's
 * description and title into the title line and hides the author line.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class NumberedItemHolder extends BaseMatchViewHolder {
    public static String activeFilter;

    public NumberedItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindItem(ListItem item, ItemClickListener listener) {
        super.bindItem(item, listener);
        // activeFilter is static, so setting it changes binding for every holder at once.
        if (StringUtils.isNotEmpty(activeFilter)) {
            TextView textView = this.titleText;
            if (textView != null) {
                View view = this.authorText;
                if (view != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // The item must be a ConfigModel here, or the cast throws. The title becomes
                    // description, ". ", then title; the author view is set to visibility 8
                    // (View.GONE).
                    stringBuilder.append(((ConfigModel) item).description);
                    stringBuilder.append(". ");
                    stringBuilder.append(((ConfigModel) item).title);
                    textView.setText(stringBuilder.toString());
                    view.setVisibility(8);
                }
            }
        }
    }
}
