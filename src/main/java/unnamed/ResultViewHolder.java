package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * Row of a motor race in MotorRankingAdapter (layout resultados_motor_item, as the named
 * ResultadoMotorViewHolder): the race title, the list the driver rows are added to and the
 * show more/less button. expanded is the row's own copy of the fragment's expanded flag.
 */
public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final LinearLayout rankingContainer;
    public final Button expandButton;
    public boolean expanded;

    public ResultViewHolder(View itemView) {
        super(itemView);
        this.rankingContainer = (LinearLayout) itemView.findViewById(R.id.resultado_motor_pilotos_list);
        this.expandButton = (Button) itemView.findViewById(R.id.resultado_motor_mostrar_mas);
        this.titleView = (TextView) itemView.findViewById(R.id.directo_detalle_motor_nombre);
    }
}
