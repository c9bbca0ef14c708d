/*
 * Plain holder of three TextView references that its users assign.
 */
package unnamed;

import android.widget.TextView;

public final class ItemViewHolder3 {
    public TextView titleView;
    public TextView subtitleView;
    public TextView detailView;

    public ItemViewHolder3() {
    }
}
