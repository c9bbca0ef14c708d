package unnamed;

import android.graphics.Bitmap;

/**
 * A source of decoded GIF frames (StandardGifDecoder is the one kind): getNextFrame renders the
 * current frame, or gives null when there is none.
 */
public interface GifDataSource {
    Bitmap getNextFrame();
}
