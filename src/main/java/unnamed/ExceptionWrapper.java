/*
 * Data-source exception taking code then cause, which it passes to the base as cause then code.
 */
package unnamed;

public final class ExceptionWrapper extends com.google.android.exoplayer2.upstream.DataSourceException {
    public ExceptionWrapper(int errorCode, Exception cause) {
        super(cause, errorCode);
    }
}
