/*
 * Acts as the selection listener for two kinds of spinner, with kind choosing both the behaviour
 * and the type of target. Kind 0 expects a Context and recolours the shown item; any other kind
 * expects a StatisticsFragment and selects the matching extra item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.Collection;
import java.util.List;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener  {
    public final int kind;
    public final Object target;

    public SpinnerItemSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // No kind reacts to an empty selection.
        switch (this.kind) {
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // Only the first child is recoloured, and it must be a TextView or the cast fails.
                View childAt = adapterView.getChildAt(0);
                ((TextView) childAt).setTextColor(((Context) this.target).getColor(R.color.reg_login_text));
                return;
            default:
                // Throws ClassCastException if target is not a StatisticsFragment.
                StatisticsFragment statisticsFragment = (StatisticsFragment) this.target;
                MenuItem2 menuItem = statisticsFragment.menuItem;
                Collection<StatisticsConfig> collection = null;
                if (menuItem != null) {
                    collection = menuItem.extraItems;
                }
                // The position must lie inside extraItems: with 3 items, positions 0 to 2 load
                // statistics, while position 3, or a missing or empty list, shows the error.
                if (collection != null && !collection.isEmpty()) {
                    MenuItem2 menuItem2 = statisticsFragment.menuItem;
                    List list;
                    Integer itemCount = (menuItem2 == null || (list = menuItem2.extraItems) == null) ? null : Integer.valueOf(list.size());
                    if (itemCount.intValue() - 1 >= position) {
                        MenuItem2 menuItem3 = statisticsFragment.menuItem;
                        List items;
                        // selectedItem is set before loadStatistics runs.
                        statisticsFragment.selectedItem = (menuItem3 == null || (items = menuItem3.extraItems) == null) ? null : (StatisticsConfig) items.get(position);
                        statisticsFragment.loadStatistics();
                        return;
                    }
                }
                statisticsFragment.showError();
                return;
        }
    }
}
