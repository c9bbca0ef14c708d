/*
 * Helpers for image loading. They derive a MIME type from a URL-like string, attach one
 * ViewTargetRequestManager to each View as a tag, and sort an ImageView's scale type into one of
 * two categories. initRequestManager calls getRequestManager so that the manager exists before a
 * request targets an ImageView.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import com.gi.elmundo.main.R;

import okhttp3.Headers;

public abstract class ImageUtils {

    public static final Headers EMPTY_HEADERS = new Headers.Builder().build();

    /**
     * Strips the fragment, then the query, then keeps only the last path segment's extension. For
     * "img/photo.jpg?w=10#top" it looks up "jpg". Null or blank input returns null.
     */
    public static final String getMimeType(MimeTypeMap mimeTypeMap, String str) {
        if (str != null && !StringsKt.isBlank(str)) {
            int fragmentIndex = StringsKt.indexOf(str, '#', 0, false);
            if (fragmentIndex != -1) {
                str = str.substring(0, fragmentIndex);
            }
            int queryIndex = StringsKt.indexOf(str, '?', 0, false);
            if (queryIndex != -1) {
                str = str.substring(0, queryIndex);
            }
            // With no slash in the string, the whole string is the segment.
            String lastSegment = StringsKt.substringAfterLast(str, '/', str);
            return mimeTypeMap.getMimeTypeFromExtension(StringsKt.substringAfterLast(lastSegment, '.', ""));
        }
        return null;
    }

    public static final ViewTargetRequestManager getRequestManager(View view) {
        ViewTargetRequestManager requestManager;
        int i = R.id.coil_request_manager;
        Object tag = view.getTag(i);
        if (tag instanceof ViewTargetRequestManager) {
            requestManager = (ViewTargetRequestManager) tag;
        } else {
            requestManager = null;
        }
        // The tag is checked again under the view's lock, so two threads cannot both create and
        // attach a manager for the same view.
        if (requestManager == null) {
            synchronized (view) {
                Object tag2 = view.getTag(i);
                if (tag2 instanceof ViewTargetRequestManager) {
                    requestManager = (ViewTargetRequestManager) tag2;
                } else {
                    requestManager = null;
                }
                if (requestManager == null) {
                    requestManager = new ViewTargetRequestManager();
                    // The manager is registered as the view's attach-state listener only once, at
                    // creation. It is kept in the tag so that later calls reuse it.
                    view.addOnAttachStateChangeListener(requestManager);
                    view.setTag(i, requestManager);
                }
            }
        }
        return requestManager;
    }

    public static final int getScaleCategory(ImageView imageView) {
        ImageView.ScaleType scaleType = imageView.getScaleType();
        int i = -1;
        if (scaleType != null) {
            i = ScaleTypeMappings.$EnumSwitchMapping$1[scaleType.ordinal()];
        }
        // Scale types that map to 1 through 4 give 2. Every other type, and a null type (kept as
        // -1), gives 1.
        return (i == 1 || i == 2 || i == 3 || i == 4) ? 2 : 1;
    }

    public static final void initRequestManager(ImageRequest2 imageTarget) {
        ImageView view;
        Object target = imageTarget.target;
        if (target instanceof ImageViewTarget2) {
            view = ((ImageViewTarget2) target).view;
        } else {
            view = null;
        }
        // Only ImageViewTarget2 targets carry a view; other targets skip manager setup.
        if (view == null) {
            return;
        }
        getRequestManager(view);
    }
}
