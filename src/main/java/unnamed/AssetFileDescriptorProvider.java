/*
 * Opens content URIs as AssetFileDescriptor objects for the fetcher base class and closes them
 * again, using a MediaStore-specific path when enabled and supported.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorProvider extends UriFileFetcher {
    public AssetFileDescriptorProvider(final ContentResolver contentResolver, final Uri uri,
                                       final boolean useMediaStore) {
        super(contentResolver, uri, useMediaStore);
    }

    @Override
    public final Class getDataType() {
        return AssetFileDescriptor.class;
    }

    // Opens through the fetcher's own resolver rather than the one passed in.
    @Override
    public final Object openFile(final Uri uri, ContentResolver resolver) throws FileNotFoundException {
        AssetFileDescriptor fd;
        // The MediaStore path is taken only when the flag is set, the URI is a MediaStore URI and
        // the extension check passes; every other case opens read-only with "r".
        if (this.useMediaStore && AndroidCompat.isMediaStoreUri(uri) && AndroidCompat.isExtensionAtLeast17()) {
            fd = AndroidCompat.openMediaAssetFile(uri, this.contentResolver);
        } else {
            fd = this.contentResolver.openAssetFileDescriptor(uri, "r");
        }
        if (fd != null) {
            return fd;
        } else {
            // A null descriptor is reported through throwFileNotFound with a message naming the
            // URI; the return below is reached only if that call returns.
            MultiHelper2.throwFileNotFound(MiscUtil.appendUri(uri,
                    "FileDescriptor is null for: "));
            return null;
        }
    }

    @Override
    public final void closeFile(final Object descriptor) throws IOException {
        ((AssetFileDescriptor) descriptor).close();
    }
}
