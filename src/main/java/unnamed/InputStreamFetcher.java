/*
 * Turns its source string into an InputStream by decoding it with UtilityHub.decodeDataUrl when
 * loadData runs. The decoded stream or the decoding error goes to the callback. A successfully
 * decoded stream is kept so that cleanup can close it.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import com.google.android.gms.location.Priority;

public final class InputStreamFetcher implements Call2 {
    public final String source;
    public ByteArrayInputStream stream;

    public InputStreamFetcher(String str, UtilityHub dataUrlLoader) {
        this.source = str;
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void cleanup() {
        try {
            // Closing an in-memory ByteArrayInputStream releases nothing, and any IOException is
            // ignored.
            this.stream.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void loadData(Priority priority, Callback2 callback) {
        try {
            // Decoding runs synchronously on the calling thread. An IllegalArgumentException from
            // a malformed source is passed to onFailure rather than thrown.
            ByteArrayInputStream decodeDataUrl = UtilityHub.decodeDataUrl(this.source);
            this.stream = decodeDataUrl;
            callback.onSuccess2(decodeDataUrl);
        } catch (IllegalArgumentException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public final int getDataSource() {
        return 1;
    }
}
