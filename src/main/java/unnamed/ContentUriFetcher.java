/*
 * Accepts requests whose URI scheme is content and returns the resolver's stream wrapped in a
 * parser.
 */
package unnamed;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.InputStream;

// Opens content:// URIs through the content resolver.

public class ContentUriFetcher extends ThumbnailOptions {
    public final Context context;

    public ContentUriFetcher(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandle(ImageRequest5 uri) {
        // The literal comes first, so a URI with no scheme yields false instead of throwing; the
        // match is case-sensitive.
        return "content".equals(uri.uri.getScheme());
    }

    @Override
    public FetchResult open(ImageRequest5 request, int width) throws FileNotFoundException {
        InputStream input = context.getContentResolver().openInputStream(request.uri);
        return new FetchResult(CommonHelpers.newStreamParser(input), 2);
    }
}
