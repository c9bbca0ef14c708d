/*
 * Animation listener that, when an earlier animation on a view ends, has the PlayerAlignmentView
 * update that view's visibility for the given MatchPlayer and then fades the view in if it ended
 * up visible.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public final class FadeInAnimationListener implements Animation.AnimationListener
{
	public final PlayerAlignmentView callback;
	public final View view;
	public final MatchPlayer item;

	@Override
	public final void onAnimationEnd(final Animation animation) {
		final MatchPlayer item = this.item;
		final PlayerAlignmentView context = this.callback;
		final View view = this.view;
		context.updateViewVisibility(view, item);
		// The fade runs only when the visibility update left the view VISIBLE, so hidden or gone
		// views are not animated.
		if (view.getVisibility() == View.VISIBLE) {
			final Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
			fadeInAnimation.setDuration(300L);
			fadeInAnimation.setFillAfter(true);
			view.startAnimation(fadeInAnimation);
		}
	}

	@Override
	public final void onAnimationRepeat(final Animation animation) {
	}

	@Override
	public final void onAnimationStart(final Animation animation) {
	}

	public FadeInAnimationListener(final PlayerAlignmentView callback, final View view, final MatchPlayer item) {
		this.callback = callback;
		this.view = view;
		this.item = item;
	}
}
