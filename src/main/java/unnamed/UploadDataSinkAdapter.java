/*
 * Lets the platform android.net.http UploadDataSink stand in where the org.chromium.net
 * UploadDataSink type is expected. It forwards each read and rewind callback, with its arguments
 * unchanged, to the wrapped delegate and keeps no state of its own.
 */
package unnamed;

import org.chromium.net.UploadDataSink;

public final class UploadDataSinkAdapter extends UploadDataSink {
    public final android.net.http.UploadDataSink delegate;

    public UploadDataSinkAdapter(android.net.http.UploadDataSink delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onReadError(Exception exception) {
        this.delegate.onReadError(exception);
    }

    @Override
    public final void onReadSucceeded(boolean final_chunk) {
        this.delegate.onReadSucceeded(final_chunk);
    }

    @Override
    public final void onRewindError(Exception exception) {
        this.delegate.onRewindError(exception);
    }

    @Override
    public final void onRewindSucceeded() {
        this.delegate.onRewindSucceeded();
    }
}
