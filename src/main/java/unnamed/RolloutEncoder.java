/*
 * Encodes a rollout assignment as two named fields, rolloutId then variantId, through one shared
 * instance. Its field keys are built once in the static initializer.
 */
package unnamed;

import java.io.IOException;

public final class RolloutEncoder implements EventSource2 {
    public static final RolloutEncoder INSTANCE;
    public static final FieldKey ROLLOUT_ID_KEY;
    public static final FieldKey VARIANT_ID_KEY;

    static {
        INSTANCE = new RolloutEncoder();
        ROLLOUT_ID_KEY = FieldKey.of("rolloutId");
        VARIANT_ID_KEY = FieldKey.of("variantId");
    }

    @Override // unnamed.EventSource2
    public final void accept(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so the assignment must be a
        // RolloutAssignmentImpl and the writer an EncodingWriter, or a ClassCastException is
        // thrown.
        RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
        EncodingWriter encodingWriter = (EncodingWriter) obj2;
        encodingWriter.add(ROLLOUT_ID_KEY, ((RolloutAssignmentImpl) rolloutAssignment).rolloutId);
        encodingWriter.add(VARIANT_ID_KEY, ((RolloutAssignmentImpl) rolloutAssignment).variantId);
    }
}
