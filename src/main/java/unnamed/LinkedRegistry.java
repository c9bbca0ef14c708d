package unnamed;

import java.util.LinkedHashMap;

public final class LinkedRegistry {
    /**
     * LinkedHashMap keeps insertion order. The map is exposed directly and can be changed by
     * callers.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
}
