package unnamed;

/**
 * Asked by the agenda and results lists whether an event is one of the user's favourites; result
 * fragments pass the question up to the parent that implements this too.
 */
public interface FavoritesListener {

    boolean isFavorite(SportEvent2 event);
}
