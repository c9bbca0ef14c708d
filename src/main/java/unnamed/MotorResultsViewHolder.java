package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a cycling stage in ResultsSectionAdapter (layout resultados_motor_item, as the named
 * ResultadoCiclismoViewHolder): the adapter sets the views after building it - the stage header, the
 * list the cyclist rows are added to and the show more/less button. expanded is the row's own copy of
 * the fragment's expanded flag.
 */
public final class MotorResultsViewHolder extends RecyclerView.ViewHolder {
    public TextView headerFresultadoCiclismoEtapa;
    public LinearLayout pilotFresultadoCiclismoEtapa;
    public Button moreFresultadoCiclismoEtapa;
    public boolean expanded;

    public MotorResultsViewHolder(View itemView) {
        super(itemView);
    }
}
