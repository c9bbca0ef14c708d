package unnamed;

/**
 * Pinning of events in the agenda and results lists, asked by the list holders while binding.
 */
public interface EventHandler3 {

    /**
     * Whether the event is one of the user's favourites, which are the only events that show a pin.
     */
    boolean isFavorite(SportEvent2 event);

    /**
     * Sets the event's isPinned from the pinned events and returns it.
     */
    boolean updatePinned(SportEvent2 event);

    /**
     * Called after the set of pinned events changed.
     */
    void onPinnedEventsChanged();
}
