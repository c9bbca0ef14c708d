package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Header row of the motor classification (clasificacion_motor_item_header): the column title and
 * the country column, which only the drivers' table shows.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View dividerView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.clasificacion_motor_item_header_nombre);
        this.dividerView = itemView.findViewById(R.id.clasificacion_motor_item_header_pais);
    }
}
