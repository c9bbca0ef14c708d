/*
 * Holds the views of one list row, found once in the inflated item view, plus the context,
 * position and source name passed in by its creator. Binding code writes into these fields instead
 * of searching the view tree on every bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

public final class ColegioViewHolder extends RecyclerView.ViewHolder {
    
    public final View itemContainer;
    public final TextView positionValue;
    public final TextView positionFilterValue;
    public final ImageView evolutionIcon;
    public final TextView colegioNameValue;
    public final TextView ptValue;
    public final View gradientPremium;
    public final TextView provinciaValue;

    public final Context context;
    /**
     * Final, so it keeps the position given at construction even if the holder is later bound to
     * another row.
     */
    public final int position;
    public static final int NO_OFFSET = 0;
    /**
     * Stored as given; may be null if the creator passes null.
     */
    public final String sourceName;

    public ColegioViewHolder(Context context, View itemView, int position, String sourceName) {
        super(itemView);
        this.context = context;
        this.position = position;
        this.sourceName = sourceName;
        // findViewById returns null when the layout has no view with that id, so any of these
        // fields can be null for a different layout.
        this.itemContainer = itemView.findViewById(R.id.clasificacion_colegio_item_container);
        this.positionValue = itemView.findViewById(R.id.position_value);
        this.positionFilterValue = itemView.findViewById(R.id.position_filter_value);
        this.evolutionIcon = itemView.findViewById(R.id.evolution_icon);
        this.colegioNameValue = itemView.findViewById(R.id.colegio_nombre_value);
        this.ptValue = itemView.findViewById(R.id.pt_value);
        this.gradientPremium = itemView.findViewById(R.id.gradient_premium);
        this.provinciaValue = itemView.findViewById(R.id.provincia_value);
    }
}
