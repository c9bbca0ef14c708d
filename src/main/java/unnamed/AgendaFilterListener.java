package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Receives the choice made in an AgendaFilterDialog. The agenda passes one function of the filter
 * type and the chosen ids; an empty choice means the filter is removed.
 */
public interface AgendaFilterListener {

    void onFilterSelected(FilterType filterType, List<String> selectedIds);

    /**
     * Accept button: the dialog's current selection for its filter type.
     */
    default void onFilterApplied(List selectedIds, FilterType filterType) {
        onFilterSelected(filterType, selectedIds);
    }

    /**
     * Clear button: no ids chosen, so the filter is removed.
     */
    default void onFilterSelected(FilterType filterType) {
        onFilterSelected(filterType, Collections.<String>emptyList());
    }
}
