package unnamed;

import android.net.Uri;

import java.util.List;

public abstract class CacheKeyBuilder {
    /**
     * This builder is never cleared here, and buildCacheKey appends to whatever it holds, so a
     * caller reusing it must empty it first.
     */
    public static final StringBuilder SHARED_BUILDER = new StringBuilder();
    public static final okio.ByteString RIFF_HEADER;
    public static final okio.ByteString WEBP_HEADER;

    static {
        // UTF-8 byte strings of the four-character RIFF and WEBP container tags.
        okio.ByteString riffHeader = okio.ByteString.encodeUtf8("RIFF");
        RIFF_HEADER = riffHeader;
        okio.ByteString webpHeader = okio.ByteString.encodeUtf8("WEBP");
        WEBP_HEADER = webpHeader;
    }

    public static String buildCacheKey(ImageRequest5 imageRequest, StringBuilder sb) {
        List list = imageRequest.transformations;
        Uri uri = imageRequest.uri;
        if (uri != null) {
            String uri2 = uri.toString();
            sb.ensureCapacity(uri2.length() + 50);
            sb.append(uri2);
        } else {
            sb.ensureCapacity(50);
            sb.append(0);
        }
        sb.append('\n');
        if (imageRequest.hasSize()) {
            sb.append("resize:");
            sb.append(imageRequest.width);
            sb.append('x');
            sb.append(imageRequest.height);
            sb.append('\n');
        }
        int i;
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        for (int i2 = 0; i2 < i; i2++) {
            ((com.squareup.picasso.Transformation) list.get(i2)).getClass();
            sb.append("circle");
            sb.append('\n');
        }
        return sb.toString();
    }
}
