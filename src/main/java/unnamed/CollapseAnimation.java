/*
 * Collapses a view. Each frame lowers its layout height linearly from startHeight toward zero. The
 * final frame hides the view and sets a read-more label. The label's TextView comes from the
 * AuthorHeaderViewHolder when one was given, otherwise from the TextView passed in. Each
 * constructor fills only one of these two sources.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.AuthorHeaderViewHolder;

public final class CollapseAnimation extends Animation {
    public final AuthorHeaderViewHolder adapter;
    public final View view;
    public final int startHeight;
    /** The read-more link of the portadilla adapter's own author header (adapter is null then). */
    public final TextView showMoreText;

    public CollapseAnimation(View view, AuthorHeaderViewHolder authorHeaderViewHolder, int startHeight) {
        this.view = view;
        this.adapter = authorHeaderViewHolder;
        this.startHeight = startHeight;
        this.showMoreText = null;
    }

    public CollapseAnimation(View view, TextView showMoreText, int startHeight) {
        this.view = view;
        this.adapter = null;
        this.startHeight = startHeight;
        this.showMoreText = showMoreText;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        View view = this.view;
        // The last frame sets GONE rather than height 0, so the layout params keep the height set
        // on the frame before it.
        if (interpolatedTime == 1.0f) {
            view.setVisibility(View.GONE);
            TextView textView = this.adapter != null ? this.adapter.getMShowMoreText() : this.showMoreText;
            if (textView != null) {
                textView.setText(R.string.ue_author_read_more);
                return;
            }
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int i = this.startHeight;
        // Example: startHeight 200 at interpolatedTime 0.25 gives 200 - 50 = 150.
        layoutParams.height = i - ((int) (i * interpolatedTime));
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
