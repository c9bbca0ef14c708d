package unnamed;

/**
 * The shared placeholder output (TileProvider.DEFAULT), as ExoPlayer's ExtractorOutput.PLACEHOLDER:
 * it takes no tracks, and listener and dispose calls do nothing.
 */
public final class PlaceholderTileProvider implements TileProvider {
    @Override
    public void setListener(Source4 listener) {
    }

    @Override
    public com.google.android.exoplayer2.extractor.TrackOutput getTile(int x, int y) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void dispose() {
    }
}
