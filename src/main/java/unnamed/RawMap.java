package unnamed;

import java.util.Map;

public interface RawMap extends Map, KotlinIteratorMarker {
    /**
     * Implementers expose an underlying object alongside their Map behaviour.
     */
    Object unwrap();
}
