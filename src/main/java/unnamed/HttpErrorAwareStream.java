/*
 * Stream over an HTTP response body that falls back to the error body when getInputStream throws,
 * so error responses can still be read; close also disconnects the connection.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpErrorAwareStream extends FilterInputStream {
    public final HttpURLConnection connection;

    public HttpErrorAwareStream(HttpURLConnection httpURLConnection) throws IOException {
        super(openStream(httpURLConnection));
        this.connection = httpURLConnection;
    }

    // falls back to the error stream when the response has no readable body
    private static InputStream openStream(HttpURLConnection httpURLConnection) {
        try {
            return httpURLConnection.getInputStream();
        } catch (IOException e) {
            return httpURLConnection.getErrorStream();
        }
    }

    @Override
    public final void close() throws IOException {
        // getErrorStream gives null when there is no error body, so close then skips the wrapped
        // stream but still disconnects.
        if (this.in != null) {
            super.close();
        }
        this.connection.disconnect();
    }
}
