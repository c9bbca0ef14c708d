package unnamed;

/**
 * A row of the agenda's event list that stands for events still loading: AgendaResultsAdapter gives it
 * view type 1. It carries no event data of its own.
 */
public class LoadingItem extends SportEvent2 {
}
