/*
 * Encodes a LongPair of cache sizes into an EncodingWriter as two fields. The static block builds
 * one FieldKey per field, marked with proto field numbers 1 and 2. accept writes the pair's first
 * value under the current-size key and its second under the max-size key.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements EventSource2 {
    public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
    public static final FieldKey currentCacheSizeBytesDescriptor;
    public static final FieldKey maxCacheSizeBytesDescriptor;

    static {
        // The keys are built once and shared by every call. Each one carries an immutable map of
        // its ProtoField annotation.
        HashMap hashMap = ErrorLogger2.mapOf(ProtoField.class, new ProtoFieldValue(1));
        currentCacheSizeBytesDescriptor = new FieldKey("currentCacheSizeBytes", StringJoiner2.immutableCopy(hashMap));
        HashMap hashMap2 = ErrorLogger2.mapOf(ProtoField.class, new ProtoFieldValue(2));
        maxCacheSizeBytesDescriptor = new FieldKey("maxCacheSizeBytes", StringJoiner2.immutableCopy(hashMap2));
    }

    @Override
    public final void accept(Object obj, Object obj2) throws IOException {
        // obj must be a LongPair and obj2 an EncodingWriter. Anything else throws
        // ClassCastException before anything is written.
        LongPair longPair = (LongPair) obj;
        EncodingWriter encodingWriter = (EncodingWriter) obj2;
        encodingWriter.add(currentCacheSizeBytesDescriptor, longPair.first);
        encodingWriter.add(maxCacheSizeBytesDescriptor, longPair.second);
    }
}
