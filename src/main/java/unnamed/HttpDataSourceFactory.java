/*
 * Builds HTTP stream sources from mutable settings. The settings are read at each createDataSource
 * call, so changes apply only to sources created afterwards.
 */
package unnamed;

public final class HttpDataSourceFactory implements DataSourceProvider {
    public boolean followRedirects;
    public String userAgent;
    /**
     * Both timeouts default to 8000 ms.
     */
    public int connectTimeoutMillis = 8000;
    public int readTimeoutMillis = 8000;
    public final MultiTypeHandler3 bufferPool = new MultiTypeHandler3(19);
    public DrmInitData3 transferListener;

    @Override
    public final StreamSource createDataSource() {
        // Each call builds a new source, but all of them share the same bufferPool instance.
        HttpStreamSource source = new HttpStreamSource(this.userAgent, this.connectTimeoutMillis, this.readTimeoutMillis, this.followRedirects, this.bufferPool);
        DrmInitData3 listener = this.transferListener;
        // A listener is attached only when one has been set.
        if (listener != null) {
            source.addListener(listener);
        }
        return source;
    }
}
