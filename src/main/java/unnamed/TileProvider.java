/*
 * Supplies a TrackOutput for each x, y position, and DEFAULT is a shared PlaceholderTileProvider.
 */
package unnamed;

public interface TileProvider {

    void setListener(Source4 listener);

    com.google.android.exoplayer2.extractor.TrackOutput getTile(int x, int y);

    void dispose();

    TileProvider DEFAULT = new PlaceholderTileProvider();
}
