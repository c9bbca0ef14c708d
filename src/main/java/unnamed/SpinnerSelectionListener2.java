package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

/**
 * One listener for four spinners, chosen by selectorType. The target must match: 0 a Context, 1 a
 * GustosPreferencesFragment, 2 a PopupOwner, any other value a MastersListFragment. A mismatch
 * throws ClassCastException.
 */
public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {

    public final int selectorType;
    public final Object target;

    public SpinnerSelectionListener2(final int type, final Object context) {
        selectorType = type;
        target = context;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (selectorType) {
            case 0:
                ((TextView) parent.getChildAt(0)).setTextColor(((Context) target).getColor(R.color.reg_login_text));
                break;
            case 1:
                ((TextView) parent.getChildAt(0)).setTextColor(((MisCuentaGustosPreferenciasFragment) target).getResources().getColor(R.color.reg_login_text));
                break;
            case 2:
                // The list selection highlight is revealed only for a real position.
                if (position != AdapterView.INVALID_POSITION) {
                    if (((PopupOwner) target).popupWindow != null) {
                        ((PopupOwner) target).popupWindow.setListSelectionHidden(false);
                    }
                }
                break;
            default:
                // selectedPosition is stored after this block even when items or the spinner are
                // missing.
                view.setBackgroundResource(android.R.color.transparent);
                if ((((MastersListFragment) target).items != null)
                        && ((MastersListFragment) target).filterSpinner != null
                        && ((MastersListFragment) target).filterSpinner.getSelectedItem() != null
                ) {

                    // index is the first item whose category equals the selected filter text. It
                    // stays null when none match, and then no scroll happens.
                    Integer index = null;
                    if (((MastersListFragment) target).items != null) {
                        int idx = 0;
                        for (MasterItem mi : ((MastersListFragment) target).items) {
                            if (StringUtils3.areEqual(mi.getCategory(), String.valueOf(((MastersListFragment) target).filterSpinner.getSelectedItem()))) {
                                index = idx;
                                break;
                            }
                            idx += 1;
                        }
                    }

                    if (((MastersListFragment) target).listAdapter != null && index != null && index >= 0) {
                        Context contextThemeWrapper = ((MastersListFragment) target).getContext();

                        TopSnapLayoutManager topSnapLayoutManager = new TopSnapLayoutManager(contextThemeWrapper);

                        // The item index passes through getFixedIndex before it becomes the scroll
                        // target.
                        topSnapLayoutManager.setTargetPosition(((MastersListFragment) target).listAdapter.getFixedIndex(index));
                        if (((MastersListFragment) target).mastersList != null) {
                            RecyclerView.LayoutManager layoutManager = ((MastersListFragment) target).mastersList.getLayoutManager();
                            if (layoutManager != null) layoutManager.startSmoothScroll(topSnapLayoutManager);
                        }
                    }
                }

                ((MastersListFragment) target).selectedPosition = position;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
