/*
 * Holds the views of one ranking row, looked up once, so the adapter can write into them on every
 * bind without searching the view tree again. The listener passed in is stored as given and is
 * never called here.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * One company row of the companies ranking (item_ranking_best_companies), as RankingCompaniesAdapter
 * binds it: the same views as the named RankingCompanyItemViewHolder. clickListener gets the company
 * of a tapped row.
 */
public final class CompanyViewHolder extends RecyclerView.ViewHolder {
    public final View card;
    public final TextView positionText;
    public final TextView rankText;
    public final TextView nameText;
    public final TextView pointsText;
    public final View divider;
    public final TextView sectorText;
    public final TextView employeesText;
    public final DispatchingFunction2 clickListener;

    /**
     * Each lookup runs once, when the row is created. findViewById returns null for an id the
     * inflated layout lacks, so the adapter must be given a layout that has all eight ids.
     */
    public CompanyViewHolder(View itemView, DispatchingFunction2 clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        this.card = itemView.findViewById(R.id.ranking_best_companies_item_container);
        this.positionText = itemView.findViewById(R.id.position_value);
        this.rankText = itemView.findViewById(R.id.sub_position_value);
        this.nameText = itemView.findViewById(R.id.name_value);
        this.pointsText = itemView.findViewById(R.id.pt_value);
        this.divider = itemView.findViewById(R.id.gradient_premium);
        this.sectorText = itemView.findViewById(R.id.sector_value);
        this.employeesText = itemView.findViewById(R.id.n_employee_value);
    }
}
