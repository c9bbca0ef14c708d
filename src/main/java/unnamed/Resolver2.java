/*
 * Maps an int to session info and may fail with a UDP data source exception.
 */
package unnamed;

public interface Resolver2 {
    SessionInfo2 resolve(int i) throws com.google.android.exoplayer2.upstream.UdpDataSource.UdpDataSourceException;
}
