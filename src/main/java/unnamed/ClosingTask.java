/*
 * A decoder that reports itself as disabled and, when still called, reads the whole byte source
 * into a shared sink, closes the source, and returns a fixed result holding a blank ColorDrawable.
 * A failure while reading goes to closeSuppressed together with the source before it is rethrown.
 * The checked exceptions that result are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

public final class ClosingTask implements Decoder {
    public static final ClosingTask INSTANCE = new ClosingTask();
    public static final DecodeResult EMPTY_RESULT = new DecodeResult(new ColorDrawable(), false);
    /**
     * One sink is shared by every decode call; the bytes read are only drained into it and are
     * never returned.
     */
    public static final SinkBuffer EMPTY_OBSERVER = new SinkBuffer();

    @Override
    public final boolean isEnabled() {
        return false;
    }

    // Drains the source; it is closed on success and on failure alike.
    @Override
    public final Object decode(ImageSource context, ByteSource identity, TargetSize size, DecodeOptions options, ResumeCallback continuation) {
        try {
            try {
                identity.readAll(EMPTY_OBSERVER);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    AudioFrameUtils.closeSuppressed(identity, error);
                }
            }
            identity.close();
            return EMPTY_RESULT;
        } catch (Throwable thrown) {
            // This rethrows checked exceptions unchanged even though decode does not declare them.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
