package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backing map of ExoPlayer HLS's FullSegmentEncryptionKeyCache (package-private in exoplayer-hls,
 * so it can't be named from here): HlsChunkSource keeps the last KEY_CACHE_SIZE = 4 encryption keys
 * by key uri; adding a fifth drops the eldest. TaggedAdapter kind 6 builds it as
 * {@code new LruMap(1.0f, 5, false)} (capacity maxSize + 1, insertion order, as the library does).
 */
public final class LruMap extends LinkedHashMap<Object, Object> {
    /** HlsChunkSource.KEY_CACHE_SIZE, folded into the copy by R8. */
    private static final int MAX_SIZE = 4;

    public LruMap(float loadFactor, int initialCapacity, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > MAX_SIZE;
    }
}
