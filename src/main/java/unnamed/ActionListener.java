package unnamed;

import android.view.View;

/**
 * Click on a company row of the companies ranking (RankingCompaniesAdapter, kind 8): the row's
 * company goes to the holder's clickListener, as the named row calls onCompanySelected.
 */
public final class ActionListener implements View.OnClickListener {
    public final int kind;
    public final CompanyViewHolder holder;
    public final Object item;

    public ActionListener(int kind, CompanyViewHolder holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DispatchingFunction2 listener = this.holder.clickListener;
        // A row built without a listener ignores taps.
        if (listener != null) {
            listener.invoke(this.item);
        }
    }
}
