package unnamed;

import android.view.View;

/**
 * An adapter whose section headers stay pinned at the top of the list while its rows scroll
 * (AgendaResultsAdapter; drawn by ItemDecorationHelper). The headers are the adapter's fixed
 * items, so isHeader is HuecoAdapter's isFixedAt.
 */
public interface ScrollAdapter {

    /** Adapter position of the header that the row at itemPosition belongs to. */
    int getHeaderPosition(int itemPosition);

    /** Layout inflated for the pinned copy of a header. */
    int getStickyHeaderLayout();

    /** Fills the pinned header view with the data of the header at headerPosition. */
    void bindHeaderData(View header, int headerPosition);

    /** Whether the row at position is a fixed item (HuecoAdapter implements it). */
    boolean isFixedAt(int position);

    /** Whether the row at position is a section header. */
    default boolean isHeader(int position) {
        return isFixedAt(position);
    }
}
