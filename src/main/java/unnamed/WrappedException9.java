/*
 * An ExoPlayer DataSourceException carrying a cause and an int code, passed to the parent
 * constructor with the cause first.
 */
package unnamed;

public final class WrappedException9 extends com.google.android.exoplayer2.upstream.DataSourceException {
    public WrappedException9(int code, Exception cause) {
        super(cause, code);
    }
}
