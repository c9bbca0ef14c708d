/*
 * Runnable that sets the owner's image view height to its measured width times the ratio, keeping
 * that aspect ratio. It does nothing when the view is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewHeightUpdater implements Runnable {
    public final AlbumViewHolder owner;
    public final float ratio;

    public ViewHeightUpdater(AlbumViewHolder albumViewHolder, float f) {
        this.owner = albumViewHolder;
        this.ratio = f;
    }

    @Override
    public final void run() {
        View view = this.owner.imageView;
        int i = 0;
        if (view != null) {
            // Example: width 400 and ratio 0.75 give height 300, with Math.round picking the
            // nearest whole pixel. A view that has not been measured yet reports width 0, which
            // gives height 0.
            i = Math.round(view.getMeasuredWidth() * this.ratio);
        }
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = i;
        view.setLayoutParams(layoutParams);
    }
}
