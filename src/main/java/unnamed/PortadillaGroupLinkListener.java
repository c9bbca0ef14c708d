package unnamed;

import android.view.View;

/**
 * Click on the group title of a portadilla row: opens the group's link (the pair's second value)
 * with the group title (first value) in upper case as the section name.
 */
public final class PortadillaGroupLinkListener implements View.OnClickListener {
    public final NewsItem item;
    public final ItemClickListener2 listener;

    public PortadillaGroupLinkListener(NewsItem item, ItemClickListener2 listener) {
        this.item = item;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        ParcelableStringPair group = this.item.getGroup();
        String sectionName = "";
        if (group != null && group.first != null) {
            sectionName = group.first.toUpperCase();
        }
        if (this.listener != null && group != null) {
            this.listener.openSectionLink(group.second, sectionName);
        }
    }
}
