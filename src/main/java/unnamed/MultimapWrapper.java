/*
 * Base multimap over a MetadataResult map and an expected size, both transient so default
 * serialization skips them. asMap returns the map through getMultimap, which subclasses may
 * override.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public abstract class MultimapWrapper extends BaseMultimap implements Serializable {
    public final transient MetadataResult multimap;
    public final transient int expectedSize;

    public MultimapWrapper(MetadataResult map, int expectedSize) {
        super(0);
        this.multimap = map;
        this.expectedSize = expectedSize;
    }

    @Override
    public Map asMap() {
        return getMultimap();
    }

    @Override
    public final boolean containsValue(Object obj) {
        // null is never contained; the superclass is only asked for non-null values.
        return obj != null && super.containsValue(obj);
    }

    public MetadataResult getMultimap() {
        return this.multimap;
    }
}
