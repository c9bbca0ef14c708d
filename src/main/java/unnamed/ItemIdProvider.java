package unnamed;

/**
 * Gives an item its score; ScoreComparator orders items by it, highest first.
 */
public interface ItemIdProvider {
    int getItemId(Object item);
}
