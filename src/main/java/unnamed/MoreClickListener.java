package unnamed;

import android.view.View;

import com.gi.elmundo.main.holders.resultados.ciclismo.OnShowMoreCiclistasClickListener;

/**
 * Show more/less button of a stage row in ResultsSectionAdapter, as in the named
 * ResultadoCiclismoViewHolder: only the row's flag flips here, then the listener gets the stage's
 * fixed index and the row's adapter position (the label and rows change when the row is rebound).
 */
public final class MoreClickListener implements View.OnClickListener {
    public final MotorResultsViewHolder holder;
    public final OnShowMoreCiclistasClickListener listener;
    public final int index;

    public MoreClickListener(MotorResultsViewHolder holder, OnShowMoreCiclistasClickListener listener, int index) {
        this.holder = holder;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.holder.expanded = !this.holder.expanded;
        // getAdapterPosition returns NO_POSITION (-1) while the row is being removed.
        this.listener.onShowMoreCiclistasClick(this.index, this.holder.getAdapterPosition());
    }
}
