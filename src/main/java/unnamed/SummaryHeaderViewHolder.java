/*
 * Holds the header title TextView, found once by id summary_event_header_title when the holder is
 * built, so it isn't searched again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gi.elmundo.main.R;

public final class SummaryHeaderViewHolder extends androidx.recyclerview.widget.i {
    public final TextView titleView;

    public SummaryHeaderViewHolder(View itemView) {
        super(itemView);
        titleView = ((TextView) itemView.findViewById(R.id.summary_event_header_title));
    }
}
