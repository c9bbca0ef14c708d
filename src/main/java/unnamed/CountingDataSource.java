/*
 * Wraps another DataSource and forwards each call to it, adding up the byte counts that reads
 * return and keeping the URI of the latest open. The running total spans every open of this
 * instance, because nothing here resets it.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public final class CountingDataSource implements DataSource {
    public final DataSource upstream;
    /**
     * Grows by each positive read result; open and close leave it unchanged.
     */
    public long bytesRead;
    /**
     * Starts as Uri.EMPTY, is set to the requested URI when open begins, and is set to the
     * upstream's reported URI once the upstream open returns.
     */
    public Uri currentUri;

    @Override
    public final void addTransferListener(DrmInitData3 transferListener) {
        // getClass serves as a null check, so a null listener throws before it reaches upstream.
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public final long open(DataSpec dataSpec) throws UnsupportedEncodingException, ParserException, CodedIOException {
        this.currentUri = dataSpec.uri;
        Map map = Collections.EMPTY_MAP;
        DataSource upstream = this.upstream;
        // If this throws, currentUri keeps the URI from dataSpec.
        long open = upstream.open(dataSpec);
        Uri uri = upstream.getUri();
        // A null URI from upstream throws NullPointerException here, before currentUri is
        // replaced.
        uri.getClass();
        this.currentUri = uri;
        upstream.getResponseHeaders();
        return open;
    }

    @Override
    public final int read(byte[] buffer, int i, int i2) {
        DataSource upstream = this.upstream;
        int read = upstream.read(buffer, i, i2);
        // A result of -1 marks the end of input and is not counted. For example, reads returning
        // 100, 50 and then -1 leave bytesRead at 150.
        if (read != -1) {
            this.bytesRead += read;
        }
        return read;
    }

    @Override
    public final void close() throws SourceCloseException, ReleaseFailedException, StatusException, WrappedException7, ErrorWithCause {
        this.upstream.close();
    }

    @Override
    public final Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    public CountingDataSource(DataSource dataSource) {
        // A null upstream fails at construction rather than on first use.
        dataSource.getClass();
        this.upstream = dataSource;
        this.currentUri = Uri.EMPTY;
        Map map = Collections.EMPTY_MAP;
    }
}
