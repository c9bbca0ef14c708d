/*
 * Request action that passes a loaded bitmap or a failure to the object returned by getTarget,
 * cast to ImageLoadCallback. A null bitmap is treated as an assertion failure and is not
 * delivered.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapTarget extends RequestAction {

    @Override
    public final void onBitmapLoaded(int token, Bitmap bitmap) {
        if (bitmap == null) {
            MultiPurposeHelper.throwAssertion(this, "Attempted to complete action with no result!\n");
            return;
        }

        // getTarget can yield null, and then neither callback is made.
        ImageLoadCallback target = (ImageLoadCallback) getTarget();
        if (target != null) {
            target.onImageLoaded(bitmap);
            // Checked after the callback returns, so a target that recycles the bitmap it was
            // given is caught here.
            if (bitmap.isRecycled()) {
                SwitchAdapter.throwIllegalState("Target callback must not recycle bitmap!");
            }
        }

    }

    @Override
    public final void onBitmapFailed(Exception e) {
        ImageLoadCallback target = (ImageLoadCallback) getTarget();
        if (target != null) {
            target.onImageFailed();
        }
    }

    public BitmapTarget(ImageLoader loader, Object target, ImageRequest5 request, String key) {
        super(loader, target, request, key);
    }
}
