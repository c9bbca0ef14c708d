/*
 * Image target that shows a loaded Bitmap in an ImageView by fading from the drawable the view
 * currently shows, and reports the outcome to a Lifecycle reached through callback. Both
 * completion methods fetch the view from viewReference and do nothing when that reference has been
 * cleared. onCancel clears callback, after which completions update the view but notify nobody.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.google.android.exoplayer2.util.Assertions;
import androidx.lifecycle.Lifecycle;

public final class ImageViewTarget extends ViewTarget {

    /**
     * Optional; its target field is cast to Lifecycle and told about success through onSuccess and
     * about errors through onCancel.
     */
    public ViewHolderAdapter callback;

    public ImageViewTarget(ImageLoader loader, Object tag, ImageRequest5 request, String key) {
        super(loader, tag, request, key);
    }

    /**
     * Sets cancelled and drops callback, so a later onSuccess or onError reaches no Lifecycle.
     */
    @Override
    public void onCancel() {
        cancelled = true;
        if (callback != null) {
            callback = null;
        }
    }

    @Override
    public void onSuccess(int transitionDuration, Bitmap result) {
        // A null bitmap raises an assertion failure, and the view is left unchanged.
        if (result == null) {
            Assertions.throwAssertion(this, "Attempted to complete action with no result!\n");
            return;
        }
        // The view may have been released; in that case the result is dropped without error.
        ImageView imageView = (ImageView) viewReference.get();
        if (imageView != null) {
            Context context = loader.context;
            int fadeDuration = FadeDrawable.duration;
            Drawable placeholder = imageView.getDrawable();
            // An animated drawable that is still showing is stopped before it is passed to
            // FadeDrawable along with the new bitmap.
            if (placeholder instanceof Animatable) {
                ((Animatable) placeholder).stop();
            }
            // FadeDrawable receives the new bitmap, the previous drawable and the caller's
            // transitionDuration.
            imageView.setImageDrawable(new FadeDrawable(context, result, placeholder, transitionDuration));
            if (callback != null) {
                Lifecycle lifecycle = (Lifecycle) callback.target;
                if (lifecycle != null) {
                    lifecycle.onSuccess();
                }
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // On error the current drawable stays in place; only its animation is stopped before the
        // Lifecycle is notified.
        ImageView imageView = (ImageView) viewReference.get();
        if (imageView != null) {
            Drawable placeholder = imageView.getDrawable();
            if (placeholder instanceof Animatable) {
                ((Animatable) placeholder).stop();
            }
            if (callback != null) {
                Lifecycle lifecycle = (Lifecycle) callback.target;
                if (lifecycle != null) {
                    lifecycle.onCancel();
                }
            }
        }
    }
}
