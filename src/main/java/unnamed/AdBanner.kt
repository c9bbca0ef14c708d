package unnamed

/**
 * A row of the agenda's event list that is no sports event: AgendaResultsAdapter shows it as a blank
 * row (view type 6), never lets it split a section, and the agenda keeps it through its team, rival
 * and competition filters and sorts it after the events (DispatchFunction2 kind 6).
 */
open class AdBanner : SportEvent2()
