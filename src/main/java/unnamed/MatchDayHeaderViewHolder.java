/*
 * Finds the header title TextView once at construction, so binding can set its text without
 * another lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class MatchDayHeaderViewHolder extends RecyclerView.ViewHolder {
   public final TextView titleView;

   public MatchDayHeaderViewHolder(View view) {
      super(view);
      this.titleView = (TextView)view.findViewById(R.id.match_day_title_header);
   }
}
