package unnamed;

/**
 * Unchecked cast. Null passes through, and any other type throws ClassCastException.
 */
public final class ItemCollectionCaster implements k16 {
    @Override
    public final Object invoke(Object obj) {
        return (ItemCollection) obj;
    }
}
