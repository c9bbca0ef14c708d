/*
 * Configures a MediaExtractor or a MediaMetadataRetriever from a given object. Only the extractor
 * path may throw IOException.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSource {
    void extractFrom(MediaExtractor mediaExtractor, Object obj) throws IOException;

    void retrieveFrom(MediaMetadataRetriever mediaMetadataRetriever, Object obj);
}
