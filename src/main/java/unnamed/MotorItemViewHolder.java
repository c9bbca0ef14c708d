package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Row of the motor classification (clasificacion_motor_item): a driver or a team with its place,
 * name, team, points, flag and country. Any view may be absent from the layout.
 */
public final class MotorItemViewHolder extends RecyclerView.ViewHolder {
    public final View rowBackground;
    public final TextView rankView;
    public final TextView nameView;
    public final TextView teamView;
    public final TextView pointsView;
    public final ImageView flagView;
    public final TextView infoView;

    public MotorItemViewHolder(View itemView) {
        super(itemView);
        this.rowBackground = itemView.findViewById(R.id.clasificacion_motor_item_container);
        this.rankView = itemView.findViewById(R.id.clasificacion_motor_item_puesto);
        this.nameView = itemView.findViewById(R.id.clasificacion_motor_item_nombre);
        this.teamView = itemView.findViewById(R.id.clasificacion_motor_item_equipo);
        this.pointsView = itemView.findViewById(R.id.clasificacion_motor_item_puntos);
        this.flagView = itemView.findViewById(R.id.clasificacion_motor_item_bandera);
        this.infoView = itemView.findViewById(R.id.clasificacion_motor_item_pais);
    }
}
