/*
 * Lets a standard view Animation drive the refresh layout: each frame's interpolated time goes
 * straight to setAnimationProgress, and the Transformation is left untouched.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeProgressAnimation extends Animation {
	public final SwipeRefreshLayout refreshLayout;

	public SwipeProgressAnimation(SwipeRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
	}

	@Override
	public final void applyTransformation(float interpolatedTime, Transformation transformation) {
		this.refreshLayout.setAnimationProgress(interpolatedTime);
	}
}
