/*
 * Stateless encoder that writes a ProfilingTrigger's trigger value under the "profilingTrigger"
 * key; value and context are cast, so other types fail with ClassCastException.
 */
package unnamed;

import java.io.IOException;

public final class ProfilingTriggerEncoder implements EventSource2 {
    public static final ProfilingTriggerEncoder INSTANCE = new ProfilingTriggerEncoder();
    /**
     * Created once and reused for every encode call.
     */
    public static final FieldKey PROFILING_TRIGGER_KEY = FieldKey.of("profilingTrigger");

    @Override // unnamed.EventSource2
    public void encode(Object value, Object context) throws IOException {
        ProfilingTrigger profilingTrigger = (ProfilingTrigger) value;
        EncodingWriter objectEncoderContext = (EncodingWriter) context;
        objectEncoderContext.add(PROFILING_TRIGGER_KEY, ((ProfilingTriggerHolder) profilingTrigger).trigger);
    }
}
