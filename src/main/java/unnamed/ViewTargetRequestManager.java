package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.collection.SimpleArrayMap;

/**
 * Per-view state of the image loader, kept in the view's coil_request_manager tag (see
 * ImageUtils.getRequestManager): the bitmap each target of the view holds, keyed by target, so a
 * replaced bitmap can go back to the pool. It is registered as the view's attach-state listener.
 */
public final class ViewTargetRequestManager implements View.OnAttachStateChangeListener {
    public final SimpleArrayMap<Object, Bitmap> bitmaps = new SimpleArrayMap<>();

    /**
     * No request is tracked per view here, so a re-attached view has nothing to restart.
     */
    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    /**
     * The bitmaps stay with their targets, which release them through storeBitmap(null).
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
