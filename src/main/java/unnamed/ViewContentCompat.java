package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

/**
 * Helper for receiving content through a {@link View}.
 */
public abstract class ViewContentCompat {

    /**
     * Returns the content MIME types that the view can receive.
     *
     * @param view View to operate on.
     * @return the MIME types reported by the view.
     */
    public static String[] getReceiveMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    /**
     * Passes the given content to the view.
     *
     * @param view View to operate on.
     * @param payload The content data to be received into the view.
     * @return null if the view accepted all of the content, the given payload if the view left it
     *         unchanged, else a payload holding the remaining content.
     */
    public static ContentPayload performReceiveContent(View view, ContentPayload payload) {
        ContentInfo contentInfo = payload.impl.unwrap();
        // Throws NullPointerException if the payload wraps no platform ContentInfo.
        Objects.requireNonNull(contentInfo);
        ContentInfo result = view.performReceiveContent(contentInfo);
        if (result == null) {
            return null;
        }
        // The same object coming back means nothing was consumed, so the original wrapper is
        // returned as it is.
        if (result == contentInfo) {
            return payload;
        }
        // Only part was consumed, so the remainder is wrapped in a new payload.
        return new ContentPayload(new PlatformContent(result));
    }
}
