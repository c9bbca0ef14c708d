/*
 * Supplies ExoPlayer DataSource instances on demand through one factory method.
 */
package unnamed;

public interface DataSourceProvider {
    com.google.android.exoplayer2.upstream.DataSource createDataSource();
}
