/*
 * Encodes a data-collection status as three named fields: the performance and crashlytics values
 * are added as they are, and the session sampling rate is added as a double. The descriptors are
 * built once and shared through the single INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class SessionConfigEncoder implements EventSource2 {
    public static final SessionConfigEncoder INSTANCE = new SessionConfigEncoder();
    public static final FieldKey PERFORMANCE_DESCRIPTOR = FieldKey.of("performance");
    public static final FieldKey CRASHLYTICS_DESCRIPTOR = FieldKey.of("crashlytics");
    public static final FieldKey SESSION_SAMPLING_RATE_DESCRIPTOR = FieldKey.of("sessionSamplingRate");

    @Override
    public final void accept(Object value, Object target) throws IOException {
        // The value must be a DataCollectionStatus and the target an EncodingWriter, or these
        // casts throw ClassCastException.
        DataCollectionStatus configuration = (DataCollectionStatus) value;
        EncodingWriter dataEncoder = (EncodingWriter) target;
        dataEncoder.add(PERFORMANCE_DESCRIPTOR, configuration.performance);
        dataEncoder.add(CRASHLYTICS_DESCRIPTOR, configuration.crashlytics);
        dataEncoder.addDouble(SESSION_SAMPLING_RATE_DESCRIPTOR, configuration.sessionSamplingRate);
    }
}
