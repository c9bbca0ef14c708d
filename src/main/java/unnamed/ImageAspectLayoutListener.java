/*
 * One-shot layout listener that, after the first global layout, gives an image view the parent's
 * full width and a height derived from its measured width and a fixed ratio. It also sets equal
 * 8dp top and bottom margins.
 */
package unnamed;

import com.ue.projects.framework.uecoreeditorial.utils.Utils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ImageAspectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final HomeWidgetCell owner;
    public final ImageView imageView;
    public final int numerator;
    public final int denominator;

    public ImageAspectLayoutListener(HomeWidgetCell owner, ImageView imageView, int numerator, int denominator) {
        this.owner = owner;
        this.imageView = imageView;
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final void onGlobalLayout()
    {
        // Removes itself first, because setting new layout params triggers another layout pass
        // that would otherwise run this again.
        this.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // height follows the measured width at the given ratio
        int i2 = this.imageView.getMeasuredWidth() * this.numerator / this.denominator;
        // The height above uses integer math with the multiplication first; for example, width
        // 1080 at 9/16 gives 9720 / 16 = 607, and a denominator of 0 throws ArithmeticException.
        ViewGroup.MarginLayoutParams layoutParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, i2);
        // The 8dp value is converted using the owner's context, and the same value is used for the
        // top and bottom margins.
        int i = Utils.dpToPx(this.owner.getContext(), 8);
        layoutParam.setMargins(0, i, 0, i);
        this.imageView.setLayoutParams(layoutParam);
    }
}
