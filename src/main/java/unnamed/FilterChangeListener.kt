package unnamed

import com.ue.projects.framework.ueeventosdeportivos.views.FilterHorizontalViews

/**
 * Listener of the results calendar's filter chips (ResultsCalendarFragment). The chip row has already
 * updated the fragment's filters map (it holds the same map: REMOVE clears it, LIVES and ALL toggle
 * their key) when it calls here, so the fragment re-filters its events from it.
 */
class FilterChangeListener(private val fragment: ResultsCalendarFragment<*>) : FilterHorizontalViews.FilterListener {

    override fun onFilterSelected(filter: FilterType) {
        fragment.applyFilters()
    }
}
