/*
 * Loads images addressed by file URIs whose first path segment is "android_asset", reading them
 * from the app's bundled assets. accepts checks the scheme and first segment, and convert drops
 * that segment, opens the remaining path through the AssetManager and wraps the stream in a
 * buffered source. The result carries a MIME type guessed from the asset path. Any exception in
 * convert is rethrown unchecked and unwrapped.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.InputStream;
import java.util.List;

import okhttp3.Headers;

public final class AssetUriLoader
        implements ValueConverter {

    public final Context context;

    public AssetUriLoader(final Context context) {
        this.context = context;
    }

    @Override
    public final boolean accepts(final Object o) {

        final Uri uri = (Uri) o;

        if (!StringUtils3.areEqual(uri.getScheme(), "file")) {
            return false;
        }

        final Headers emptyHeaders = ImageUtils.EMPTY_HEADERS;

        return StringUtils3.areEqual((String) CollectionsKt.firstOrNull(uri.getPathSegments()), "android_asset");

    }

    @Override
    public final Object convert(final ImagePool pool, final Object o, final TargetSize size,
                                final LoadOptions options, final SuspendContinuation continuation) {

        try {
            final List<String> pathSegments = ((Uri) o).getPathSegments();
            // Drops the leading segment and joins the rest with "/", so [android_asset, img,
            // a.png] becomes "img/a.png"; a limit of -1 means no truncation.
            final String assetPath = CollectionsKt.joinToString(CollectionsKt.drop(pathSegments, 1), "/", "", "", -1, "...", null);
            final InputStream open = this.context.getAssets().open(assetPath);
            final StreamSource newStreamParser = CommonHelpers.newStreamParser(open);

            final BufferedInputSource bufferedSource = new BufferedInputSource(newStreamParser);

            final MimeTypeMap singleton = MimeTypeMap.getSingleton();

            return new StreamFetchResult(
                    bufferedSource, ImageUtils.getMimeType(singleton, assetPath),
                    3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    @Override
    public final String toText(final Object o) {
        return ((Uri) o).toString();
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions such as
     * IOException escape without wrapping; the return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
