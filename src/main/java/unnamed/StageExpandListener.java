package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.holders.resultados.ciclismo.OnShowMoreCiclistasClickListener;

/**
 * Expands or collapses a stage of CyclingResultsFragment, as the named ResultadosCiclismoFragment
 * does: the stage's fixed index is added to or removed from the fragment's expanded list
 * (extraItems), and the row is rebound and scrolled to.
 */
public final class StageExpandListener implements OnShowMoreCiclistasClickListener {
    public final CyclingResultsFragment fragment;

    public StageExpandListener(CyclingResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShowMoreCiclistasClick(int etapaPosition, int adapterPosition) {
        CyclingResultsFragment fragment = this.fragment;
        // remove(Object): the index value itself is removed, not the element at that index.
        if (fragment.getExtraItems().contains(etapaPosition)) {
            fragment.getExtraItems().remove(Integer.valueOf(etapaPosition));
        } else {
            fragment.getExtraItems().add(etapaPosition);
        }
        if (fragment.getTracker() != null) {
            fragment.getTracker().notifyItemChanged(adapterPosition);
        }
        RecyclerView recyclerView = fragment.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.scrollToPosition(adapterPosition - 1);
        }
    }
}
