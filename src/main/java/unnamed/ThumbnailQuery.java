package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the MediaStore thumbnail rows of the media item the uri names.
 */
public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
