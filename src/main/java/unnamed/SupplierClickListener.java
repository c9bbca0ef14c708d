package unnamed;

import android.view.View;

/**
 * A click runs the given supplier (its result is not used), e.g. the explore-more button opening
 * the explore-more dialog.
 */
public final class SupplierClickListener implements View.OnClickListener {
    public final ResultSupplier action;

    public SupplierClickListener(ResultSupplier action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
