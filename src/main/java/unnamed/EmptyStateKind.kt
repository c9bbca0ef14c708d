package unnamed

/**
 * What the results calendar shows when it has no rows (ResultsCalendarFragment.showEmptyState): the
 * error view, the "no events" empty state, or the "nothing matches the filters" empty state with its
 * button. The fragment passes the kind as a code: 2 without filters, 3 with filters.
 */
enum class EmptyStateKind(val code: Int) {
    ERROR(1),
    NO_EVENTS(2),
    FILTER_EMPTY(3);
}

/**
 * The kind of an empty-state code; an unknown code shows the error view.
 */
fun Int.fromCode(): EmptyStateKind = EmptyStateKind.values().firstOrNull { it.code == this } ?: EmptyStateKind.ERROR
