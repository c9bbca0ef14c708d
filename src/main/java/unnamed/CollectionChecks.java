package unnamed;

import java.util.NoSuchElementException;

/**
 * The check shared by the smallest/largest-element loops: an empty collection has no such element.
 */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static void reportEmpty() {
        throw new NoSuchElementException();
    }
}
