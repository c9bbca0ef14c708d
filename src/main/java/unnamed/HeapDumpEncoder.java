/*
 * Stateless encoder, shared through INSTANCE, that writes a heap-dump event's trigger and two
 * heap-dump fields into an encoding writer under fixed field names.
 */
package unnamed;

import java.io.IOException;

public final class HeapDumpEncoder implements EventSource2 {
    public static final HeapDumpEncoder INSTANCE = new HeapDumpEncoder();
    public static final FieldKey triggerKey = FieldKey.of("trigger");
    public static final FieldKey heapDumpEnabledKey = FieldKey.of("isHeapDumpCollectionEnabled");
    public static final FieldKey heapDumpGeneratedKey = FieldKey.of("wasHeapDumpGenerated");

    @Override
    public final void encode(Object object, Object other) throws IOException {
        // Both casts assume the caller passes a HeapDumpEvent and an EncodingWriter; any other
        // type throws ClassCastException.
        HeapDumpEvent event = (HeapDumpEvent) object;
        EncodingWriter writer = (EncodingWriter) other;
        writer.add(triggerKey, event.trigger);
        writer.add(heapDumpEnabledKey, event.heapDumpEnabled);
        writer.add(heapDumpGeneratedKey, event.heapDumpGenerated);
    }
}
