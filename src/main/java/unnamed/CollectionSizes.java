package unnamed;

import java.util.Collection;

/**
 * Size hints for building collections from an iterable whose size may be unknown.
 */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The size of a collection, or the given default for any other iterable. */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
