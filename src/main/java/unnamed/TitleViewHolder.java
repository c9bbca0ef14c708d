package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

public class TitleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
    }

    /**
     * Shows a title cell (HeadlineContent), as the framework's TituloViewHolder does: the title as
     * HTML, and the cintillo above it, hidden when empty. Without an assigned titleView the
     * layout's title view is used.
     */
    public void bind(CMSCell cell) {
        HeadlineContent headline = (HeadlineContent) cell;
        TextView title = titleView != null ? titleView : (TextView) itemView.findViewById(R.id.ue_cms_item_detail_title);
        if (title != null) {
            title.setText(headline.titulo != null ? Html.fromHtml(headline.titulo) : null);
        }
        TextView section = itemView.findViewById(R.id.ue_cms_item_detail_section);
        if (section != null) {
            if (!TextUtils.isEmpty(headline.cintillo)) {
                section.setVisibility(View.VISIBLE);
                section.setText(Html.fromHtml(headline.cintillo));
            } else {
                section.setVisibility(View.GONE);
            }
        }
    }
}
