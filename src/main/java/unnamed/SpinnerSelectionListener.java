/*
 * Handles spinner selection for a CotosFragment: a new selection reapplies the fragment's filters
 * and then hides the keyboard, while losing the selection only hides the keyboard.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final CotosFragment fragment;

    public SpinnerSelectionListener(CotosFragment cotosFragment) {
        fragment = cotosFragment;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        ArrayList items = CotosFragment.allItems;
        fragment.applyFilters();
        fragment.hideKeyboard();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        ArrayList items = CotosFragment.allItems;
        fragment.hideKeyboard();
    }
}
