package unnamed;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Target of an image request that shows the result in an ImageView. Setting a drawable stops the
 * animation of the previous one and starts the new one's if it is animatable. Two targets are equal
 * when they wrap the same view.
 */
public final class ImageViewTarget2 {
    public final ImageView view;

    public ImageViewTarget2(ImageView view) {
        this.view = view;
    }

    public final Drawable getDrawable() {
        return this.view.getDrawable();
    }

    public final void setDrawable(Drawable drawable) {
        Drawable previous = this.view.getDrawable();
        if (previous instanceof Animatable) {
            ((Animatable) previous).stop();
        }
        this.view.setImageDrawable(drawable);
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ImageViewTarget2 && this.view.equals(((ImageViewTarget2) other).view));
    }

    @Override
    public final int hashCode() {
        return this.view.hashCode();
    }

    @Override
    public final String toString() {
        return "ImageViewTarget(view=" + this.view + ')';
    }
}
