/*
 * Shows the rows of a voice-detail screen in a RecyclerView. getItemViewType picks a layout from
 * the row's position and whether its HTML text is blank. Binding renders the HTML, uppercases the
 * first row and hides blank cards. It shows the bottom spacer only on the last row and remembers
 * the TextView and text bound at highlightIndex.
 */
package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import es.telvaro.uealtavoz.activities.UEVozDetailActivity;

import java.util.ArrayList;

public final class VozDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The position whose bound TextView and text are copied into highlightedView and
     * highlightedText.
     */
    public int highlightIndex;
    public String highlightedText;
    public TextView highlightedView;
    /**
     * A null list counts as zero rows, so the other callbacks are not asked for any position.
     */
    public ArrayList items;
    public UEVozDetailActivity activity;

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Position 0 gives type 2 and position 1 gives type 1, and later text rows give 0. A blank
        // or non-text item gives -2 at any position. For example, texts "A", "<p></p>", "B" give
        // 2, -2, 0.
        ArrayList arrayList = this.items;
        String text = arrayList.get(i) instanceof IntegerStringHolder ? Html.fromHtml(((IntegerStringHolder) arrayList.get(i)).text).toString().trim() : null;
        if (TextUtils.isEmpty(text)) {
            return -2;
        }
        if (i == 0) {
            return 2;
        }
        if (i == 1) {
            return 1;
        }
        return arrayList.get(i) instanceof IntegerStringHolder ? 0 : -1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VozTextViewHolder vozTextViewHolder = (VozTextViewHolder) holder;
        // Every element is cast to CMSCell, so items must hold only CMSCell objects.
        CMSCell listItem = (CMSCell) this.items.get(i);
        View view = vozTextViewHolder.marginBottomView;
        View view2 = vozTextViewHolder.cardView;
        TextView textView = vozTextViewHolder.textView;
        if (view != null) {
            // Only the last row shows the bottom spacer. Holders are recycled, so the other rows
            // must hide it again (GONE).
            if (i == getItemCount() - 1) {
                vozTextViewHolder.marginBottomView.setVisibility(View.VISIBLE);
            } else {
                vozTextViewHolder.marginBottomView.setVisibility(View.GONE);
            }
        }
        // The card is hidden when the HTML renders to blank text, so empty paragraphs take no
        // space.
        if (listItem instanceof IntegerStringHolder) {
            textView.setText(Html.fromHtml(((IntegerStringHolder) listItem).text));
            if (TextUtils.isEmpty(textView.getText().toString().trim())) {
                view2.setVisibility(View.GONE);
            } else {
                view2.setVisibility(View.VISIBLE);
            }
            if (i == 0) {
                // Converting to a plain string and uppercasing drops any styling that fromHtml
                // produced for this row.
                textView.setText(textView.getText().toString().toUpperCase());
            }
            // The stored view is the one last bound at that position. A recycled holder may later
            // show a different row in it.
            if (i == this.highlightIndex) {
                this.highlightedView = textView;
                this.highlightedText = textView.getText().toString();
            }
            return;
        }
        // Items that are not text rows hide both the text and the card.
        textView.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Type 0 uses the text layout, 2 the cintillo, 1 the title, and -2 or anything else the
        // empty row.
        if (i == 0) {
            view = EnumUtils.inflate(viewGroup, R.layout.ue_voz_detail_text_row, viewGroup, false);
        } else if (i == 2) {
            view = EnumUtils.inflate(viewGroup, R.layout.ue_voz_detail_cintillo_row, viewGroup, false);
        } else if (i == 1) {
            view = EnumUtils.inflate(viewGroup, R.layout.ue_voz_detail_title_row, viewGroup, false);
        } else if (i == -2) {
            view = EnumUtils.inflate(viewGroup, R.layout.ue_voz_empty_row, viewGroup, false);
        } else {
            view = EnumUtils.inflate(viewGroup, R.layout.ue_voz_empty_row, viewGroup, false);
        }
        VozTextViewHolder vozTextViewHolder = new VozTextViewHolder(view);
        // Each layout is searched for the same three ids, and an id a layout lacks leaves that
        // field null.
        vozTextViewHolder.textView = (TextView) view.findViewById(R.id.textViewParrafo);
        vozTextViewHolder.cardView = view.findViewById(R.id.cardViewLayout);
        vozTextViewHolder.marginBottomView = view.findViewById(R.id.lastElementMarginBottom);
        return vozTextViewHolder;
    }
}
