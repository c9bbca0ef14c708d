package unnamed;

import java.util.function.BiFunction;

/**
 * The remapping function of ModuleHost.addEntry's bytes-by-name map: recording a name again replaces
 * its bytes (as NamedBytesEntry.update does for the per-key slots), so the new bytes win over any
 * previous value.
 */
public final class BytesMerger implements BiFunction<Object, Object, Object> {
    public final byte[] bytes;

    public BytesMerger(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object apply(Object name, Object previous) {
        return this.bytes;
    }
}
