package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.configuration.MenuConfiguration;

/**
 * Section header row of a news list (CmsListFragment, portadilla_section_item): the section name
 * over a divider, as the app's SectionPortadillaHolder does for the framework items.
 */
public class SectionViewHolder extends BaseViewHolder4 {
    public final TextView titleView;
    public final View dividerView;

    public SectionViewHolder(View itemView) {
        super(itemView);
        this.titleView = (TextView) itemView.findViewById(R.id.portadilla_section_item_title);
        this.dividerView = itemView.findViewById(R.id.portadilla_section_item_title_view);
    }

    public void bind(String sectionName, int position, NewsItem item) {
        if (titleView != null) {
            titleView.setText(sectionName != null ? sectionName : "");
        }
        // The first row has no divider, so nothing sits above the top of the list.
        if (dividerView != null) {
            dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        }
        // Economy sections keep the economy toolbar color behind the header.
        itemView.setBackgroundResource(MenuConfiguration.isEconomy(item != null ? item.getSectionId() : null)
                ? R.color.bg_toolbar_economy : R.color.transparent);
    }
}
