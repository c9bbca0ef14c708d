/*
 * Image target that always asks for the source's original size. getSize answers every callback at
 * once with Integer.MIN_VALUE for width and height. The only state kept is the request stored by
 * setRequest and returned by getRequest. Lifecycle and load callbacks do nothing, and among them
 * only onLoadFailed can be overridden.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class BaseSizeTarget implements ImageTarget {
    public ImageRequest4 request;

    public BaseSizeTarget() {
        // The constructor checks the same fixed Integer.MIN_VALUE pair that getSize later reports,
        // so construction fails whenever ResultUtils rejects that pair.
        if (!ResultUtils.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            Logger7.log("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
            throw null;
        }
    }

    @Override
    public final ImageRequest4 getRequest() {
        return this.request;
    }

    @Override
    public final void getSize(SizeCallback sizeCallback1) {
        // The size is delivered synchronously, so removeSizeCallback never has a pending callback
        // to drop.
        sizeCallback1.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void removeSizeCallback(SizeCallback sizeCallback1) {
    }

    @Override
    public final void setRequest(ImageRequest4 imageRequest4) {
        this.request = imageRequest4;
    }
}
