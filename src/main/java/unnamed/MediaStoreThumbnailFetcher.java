package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreThumbnailFetcher extends ContentUriFetcher {
    public static final String[] ORIENTATION_PROJECTION = {"orientation"};

    public MediaStoreThumbnailFetcher(Context context) {
        super(context);
    }

    @Override
    public boolean canHandle(ImageRequest5 request) {
        Uri uri = request.uri;
        // Scheme and authority must both match exactly; anything else returns false.
        return "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    @Override
    public FetchResult open(ImageRequest5 request, int options) {
        try {
            Cursor cursor = null;
            // Stays 0 when the cursor is null or empty, or the query throws.
            int orientation = 0;
            Uri uri = request.uri;
            ContentResolver contentResolver = context.getContentResolver();
            try {
                cursor = contentResolver.query(uri, ORIENTATION_PROJECTION, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    orientation = cursor.getInt(0);
                }
            } catch (RuntimeException runtimeException) {
                // orientation stays 0 when the query fails
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            String mimeType = contentResolver.getType(uri);
            // A null MIME type counts as not video, so such items take the image path.
            boolean isVideo = mimeType != null && mimeType.startsWith("video/");
            if (request.hasSize()) {
                int width = request.width;
                int height = request.height;
                // Category 1 when both sides are at most 96, 3 when width exceeds 512 or height
                // exceeds 384, else 2; e.g. 300×200 is above 96 but within 512×384, so it is
                // category 2 and thumbnail kind 1.
                int sizeCategory = (width > 96 || height > 96) ? (width > 512 || height > 384) ? 3 : 2 : 1;
                int thumbnailKind = 3;
                switch (sizeCategory) {
                    case 1:
                        thumbnailKind = 3;
                        break;
                    case 2:
                        thumbnailKind = 1;
                        break;
                    case 3:
                        thumbnailKind = 2;
                        break;
                    default:
                        throw null;
                }
                // Large images return the original stream here; large videos continue to the
                // thumbnail path.
                if (!isVideo && sizeCategory == 3) {
                    return new FetchResult(null, CommonHelpers.newStreamParser(contentResolver.openInputStream(uri)), 2, orientation);
                }
                long id = ContentUris.parseId(uri);
                BitmapFactory.Options bitmapOptions = ThumbnailOptions.createOptions(request);
                bitmapOptions.inJustDecodeBounds = true;
                // Bounds passed are 96×96 for category 1, 512×384 for category 2 and -1×-1 for
                // category 3, which only videos reach.
                ThumbnailOptions.calculateSampleSize(request.width, request.height, sizeCategory != 1 ? (sizeCategory == 2 ? 512 : -1) : 96, sizeCategory != 1 ? (sizeCategory == 2 ? 384 : -1) : 96, bitmapOptions, request);
                // Videos in category 3 ask for kind 1 instead of 2; images use the kind chosen by
                // the switch.
                Bitmap thumbnail = isVideo ? MediaStore.Video.Thumbnails.getThumbnail(contentResolver, id, sizeCategory == 3 ? 1 : thumbnailKind, bitmapOptions) : MediaStore.Images.Thumbnails.getThumbnail(contentResolver, id, thumbnailKind, bitmapOptions);
                if (thumbnail != null) {
                    return new FetchResult(thumbnail, null, 2, orientation);
                }
            }
            // Reached when the request has no size or no thumbnail came back; the original content
            // is streamed instead.
            return new FetchResult(null, CommonHelpers.newStreamParser(contentResolver.openInputStream(uri)), 2, orientation);
        } catch (Throwable thrown) {
            // Rethrows any checked exception, such as one from openInputStream, without declaring
            // it.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
