package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public TextView titleView;

    public TitleViewHolder(View view) {
        super(view);
    }
}
