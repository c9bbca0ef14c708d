/*
 * Binds a KeyPointsBlock cell by rebuilding its container with one inflated row for each index of
 * the block's keys and values lists. Each row gets a background chosen from the color key, a
 * number, the shared block title, the key as its item title and the value as its item text. An
 * empty string hides the matching view. Each text size is a size inherited from the base holder
 * plus the shared BaseViewHolder4.textSizeMod, converted from sp to pixels.
 */
package unnamed;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.List;

public final class ClaveItemViewHolder extends KeywordsViewHolder {

    /**
     * Passed to MenuConfiguration.getComponentBackground to choose the background of every row.
     */
    public final String colorKey;

    public ClaveItemViewHolder(View itemView, String color) {
        super(itemView);
        this.colorKey = color;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.noticia_detail_claves_cell_item;
    }

    @Override
    public final void bind(int position, com.ue.projects.framework.uecmsparser.datatypes.CMSCell item) {
        // The cast assumes the cell is a KeyPointsBlock; a null item is tolerated below and
        // produces zero rows after the container is cleared.
        KeyPointsBlock element = (KeyPointsBlock) item;

        // With no container, nothing is cleared or built.
        if (container != null) {
            container.removeAllViews();

            // Number of rows is the size of the longer list between primaryValues and secondaryValues
            List primaryList = element != null ? element.keys : null;
            List secondaryList = element != null ? element.values : null;
            // Row count example: 3 keys and 5 values give 5 rows, and rows 3 and 4 have an empty
            // key, so they hide the item title and show only the text.
            int totalItems = primaryList != null ? primaryList.size() : 0;
            int secondaryCount = secondaryList != null ? secondaryList.size() : 0;
            if (totalItems <= secondaryCount) totalItems = secondaryCount;

            String primaryValues;
            String secondaryValues;
            // A null block or null title becomes an empty string, which hides the title view in
            // every row.
            String titleElement = (element!=null ? element.title : null) != null ? element.title : "";

            for (int i = 0; i < totalItems; i++) {

                // Reset for each row so that a shorter list yields empty strings, not the previous
                // row's text.
                primaryValues = "";
                secondaryValues = "";

                // Getting a possible item in each index
                if (primaryList != null && primaryList.size() > i)
                    primaryValues = (String) primaryList.get(i);
                if (secondaryList != null && secondaryList.size() > i)
                    secondaryValues = (String) secondaryList.get(i);

                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                // Each row is inflated fresh with no parent and appended. Children already in
                // container are removed before the rows are built.
                View view = inflater.inflate(getLayoutRes(), null);

                // Rows whose inflation returns null are skipped and get no number of their own.
                if (view != null) {

                    View viewContainer = view.findViewById(R.id.noticia_detail_claves_cell_item_container);

                    TextView no_text = view.findViewById(R.id.noticia_detail_claves_cell_item_number);
                    TextView title_text = view.findViewById(R.id.noticia_detail_claves_cell_title_text);
                    TextView subtitle_text = view.findViewById(R.id.noticia_detail_claves_cell_item_title_text);
                    TextView description_text = view.findViewById(R.id.noticia_detail_claves_cell_item_text);

                    int drawableResource = com.gi.elmundo.main.configuration.MenuConfiguration.getComponentBackground(colorKey);
                    // When the configured background is the default component color, the claves
                    // drawable is used instead; every row of a bind gets the same background.
                    int backgroundResource = drawableResource != R.color.bg_components_default ? drawableResource : R.drawable.bg_claves_desc;
                    if (viewContainer != null) viewContainer.setBackgroundResource(backgroundResource);

                    // Setting row number
                    if (no_text != null) no_text.setText(String.valueOf(position + i));
                    // The number is the adapter position plus the row index, so position 4 with
                    // three rows shows 4, 5 and 6. Its size is numberTextSize plus textSizeMod in
                    // sp, converted to pixels.
                    if (no_text != null) no_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(getContext(), BaseViewHolder4.textSizeMod));

                    // Setting title text
                    if (!TextUtils.isEmpty(titleElement)) {
                        // The same block title is repeated on every row.
                        if (title_text != null) title_text.setVisibility(View.VISIBLE);
                        if (title_text != null) title_text.setText(titleElement);
                    } else {
                        if (title_text != null) title_text.setVisibility(View.GONE);
                    }

                    // Primary value goes to the item title, secondary value to the item text
                    String title = primaryValues;
                    String description = secondaryValues;

                    // A blank key skips customSetText and hides the subtitle; otherwise the size
                    // and visibility are set after the text.
                    if (!TextUtils.isEmpty(title)) {
                        com.ue.projects.framework.uecoreeditorial.utils.Utils.customSetText(getContext(), title, subtitle_text);
                        if (subtitle_text != null) subtitle_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(getContext(), BaseViewHolder4.textSizeMod));
                        if (subtitle_text != null) subtitle_text.setVisibility(View.VISIBLE);
                    } else {
                        if (subtitle_text != null) subtitle_text.setVisibility(View.GONE);
                    }

                    // The value follows the same pattern with bodyTextSize, hiding the text view
                    // when the value is empty.
                    if (!TextUtils.isEmpty(description)) {
                        com.ue.projects.framework.uecoreeditorial.utils.Utils.customSetText(getContext(), description, description_text);
                        if (description_text != null) description_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(getContext(), BaseViewHolder4.textSizeMod));
                        if (description_text != null) description_text.setVisibility(View.VISIBLE);
                    } else {
                        if (description_text != null) description_text.setVisibility(View.GONE);
                    }

                    // Rows are appended in index order after the container was emptied, so views
                    // from an earlier bind never remain.
                    container.addView(view);
                }
            }
        }
    }
}
