/*
 * Handles a tap on one filter item by updating the dialog's shared list of selected values and
 * restyling the tapped item's views. Selecting adds the value unless a cap is reached; in
 * single-choice mode it first swaps out the previous choice. Deselecting removes the value only
 * while more than maxSelection values are selected.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;

import java.util.List;

public final class FilterClickListener implements View.OnClickListener {
    public final AgendaFilterDialog filterState;
    public final String filterValue;
    public final FilterAdapter filterGroup;
    public final FilterItemViewHolder itemHolder;

    public FilterClickListener(AgendaFilterDialog agendaFilterState,
                               String filterStateValue, FilterAdapter filterStateGroup,
                               FilterItemViewHolder filterItemHolder) {
        filterState = agendaFilterState;
        filterValue = filterStateValue;
        filterGroup = filterStateGroup;
        itemHolder = filterItemHolder;
    }

    @Override
    public final void onClick(View view) {
        View filterSelectedLayout = this.itemHolder.backgroundView;
        View filterTopSection = this.itemHolder.checkView;
        List<String> selectedItems = this.filterState.selectedCompetitions;
        int givenMinimumCount = this.filterState.minSelection;
        String currentValue = this.filterValue;
        if (!CollectionsKt.contains(selectedItems, currentValue)) {
            // Single-choice case: with exactly one value selected and a limit of 1, the old value
            // is dropped so the new one can take its place.
            if (selectedItems.size() == 1 && givenMinimumCount == 1) {
                String otherValue = CollectionsKt.first(selectedItems);
                Integer uncheckedPosition = null;
                List<UrlParts> childContainer = this.filterGroup.items;
                if (childContainer != null) {
                    // Stays -1 if the old value is not among the adapter items, and stays null
                    // when there are no items, in which case no refresh is sent.
                    uncheckedPosition = -1;
                    int i = 0;
                    for (final UrlParts childChild : childContainer) {
                        if (StringUtils3.areEqual(childChild.first, otherValue)) {
                            uncheckedPosition = new Integer(i);
                            break;
                        }
                        ++i;
                    }
                }
                selectedItems.clear();
                if (uncheckedPosition != null) {
                    RecyclerView.Adapter adapter = this.filterState.adapter;
                    if (adapter != null) {
                        // Redraws the previously chosen row so it loses its selected look.
                        adapter.notifyItemChanged(uncheckedPosition);
                    }
                }
            }
            // minSelection acts as an upper limit here, with -1 meaning no limit. For example,
            // limit 3 with three values selected ignores the tap, while limit 1 after the swap
            // above has size 0 and continues.
            if (selectedItems.size() >= givenMinimumCount && givenMinimumCount != -1)
                return;
            if (currentValue != null)
                selectedItems.add(currentValue);
            if (filterTopSection != null)
                filterTopSection.setVisibility(this.filterState.multiSelect ? View.VISIBLE : View.GONE);
            if (filterSelectedLayout != null)
                filterSelectedLayout.setBackgroundResource(R.drawable.ed_bg_filter_item_selected);
            if (filterSelectedLayout != null)
                filterSelectedLayout.setElevation(6.0f);
        } else {
            // With maxSelection 1 and one value selected the tap is ignored; with two selected,
            // the tapped value is removed.
            if (selectedItems.size() <= this.filterState.maxSelection)
                return;
            kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(selectedItems).remove(currentValue);
            if (filterTopSection != null)
                filterTopSection.setVisibility(View.GONE);
            if (filterSelectedLayout != null)
                filterSelectedLayout.setBackgroundResource(R.drawable.ed_bg_filter_item_unselected);
            if (filterSelectedLayout != null)
                filterSelectedLayout.setElevation(0.0f);
        }
    }
}
