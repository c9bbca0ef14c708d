/*
 * Wraps a platform android.net.http.BidirectionalStream so it can be used through the Cronet
 * ExperimentalBidirectionalStream type. Stream control calls such as start, read, write, flush,
 * cancel and isDone are forwarded unchanged to the wrapped stream. The engine holder, URL and
 * header collection are kept only so a failure can be reported with them.
 */
package unnamed;

import android.net.http.BidirectionalStream;

import java.nio.ByteBuffer;
import java.util.Collection;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalBidirectionalStream;

public final class CronetStreamWrapper extends ExperimentalBidirectionalStream {
    public final CronetEngineHolder callback;
    public final BidirectionalStream delegate;
    public final Collection headers;
    public final String url;

    public CronetStreamWrapper(BidirectionalStream bidirectionalStream, CronetEngineHolder engineHolder, String str, Collection collection) {
        this.delegate = bidirectionalStream;
        this.callback = engineHolder;
        this.url = str;
        this.headers = collection;
    }

    public final void reportFailure(int i, StreamMetrics metrics, CronetException cronetException) {
        // Reports a failure by passing this stream's callback holder, URL and headers, together
        // with the given code, metrics and exception, to HttpEngineWrapper.dispatchToCallbacks,
        // with null in the fourth argument.
        HttpEngineWrapper.dispatchToCallbacks(this.callback, this.url, this.headers, null, i, metrics, cronetException);
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final void flush() {
        this.delegate.flush();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void read(ByteBuffer byteBuffer) {
        this.delegate.read(byteBuffer);
    }

    @Override
    public final void start() {
        this.delegate.start();
    }

    @Override
    public final void write(ByteBuffer byteBuffer, boolean z) {
        this.delegate.write(byteBuffer, z);
    }
}
