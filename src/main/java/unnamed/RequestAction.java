package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

/**
 * One pending request of the image loader and the target waiting for its bitmap. The target is
 * held weakly, so a target that is gone gets nothing; each subclass delivers the result to its own
 * kind of target (BitmapTarget: an ImageLoadCallback).
 */
public abstract class RequestAction {
    public final ImageLoader loader;
    public final ImageRequest5 request;
    public final WeakReference target;
    public final String key;

    public RequestAction(ImageLoader loader, Object target, ImageRequest5 request, String key) {
        this.loader = loader;
        this.request = request;
        this.target = target == null ? null : new WeakReference(target);
        this.key = key;
    }

    /** The bitmap arrived; token tells where it was loaded from. */
    public abstract void onBitmapLoaded(int token, Bitmap bitmap);

    public abstract void onBitmapFailed(Exception e);

    /** The waiting target, or null when there is none or it was collected. */
    public Object getTarget() {
        return this.target == null ? null : this.target.get();
    }
}
