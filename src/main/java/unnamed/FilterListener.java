package unnamed;

import com.gi.elmundo.main.datatypes.CompanyFilterResult;
import com.gi.elmundo.main.fragments.dialog.FilterCompaniesDFragment;

/**
 * The apply button of the companies filter dialog (CompanyFilterDialog2, built by MultiParseTask
 * kind 21 for CompaniesRankingFragment): the chosen selection becomes the fragment's filters and
 * the ranking is filtered again, as the named RankingCompanyFragment does with its
 * FilterCompaniesDFragment.
 */
public final class FilterListener implements FilterCompaniesDFragment.CompanyFilterListener {
    public final int kind;
    public final CompaniesRankingFragment fragment;

    public FilterListener(int kind, CompaniesRankingFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onFilterApply(CompanyFilterResult result) {
        fragment.filters = result;
        fragment.applyFilters();
    }
}
