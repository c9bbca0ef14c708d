package unnamed;

import java.util.List;

/**
 * Answer of the results-calendar filter picker: the values chosen for one filter type, or the
 * removal of that filter. Written from its implementer MultiHolder (the ResultsCalendarFragment
 * role); only the two signatures it overrides.
 */
public interface FilterSelectionListener {
    void removeListener(FilterType filterType);

    void setCategoryItems(List list, FilterType filterType);
}
