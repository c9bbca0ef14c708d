/*
 * On each frame, sets the view's layout width and height by linear interpolation from the start
 * size to the target size, then requests a layout pass.
 */
package com.zendelia.sdk.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout size from its current width and height to the given ones, in pixels.
 */
public class ResizeAnimation extends Animation
{
	private final View _view;
	private final int _targetHeight;
	private final int _targetWidth;
	private int _startHeight;
	private int _startWidth;

	public ResizeAnimation(View view, int targetHeight, int targetWidth) {
		_view = view;
		_targetHeight = targetHeight;
		_targetWidth = targetWidth;
		// MATCH_PARENT and WRAP_CONTENT are negative, so in those cases the measured size is used
		// instead; the start size is fixed at construction.
		_startHeight = view.getLayoutParams() != null && view.getLayoutParams().height >= 0 ? view.getLayoutParams().height : view.getHeight();
		_startWidth = view.getLayoutParams() != null && view.getLayoutParams().width >= 0 ? view.getLayoutParams().width : view.getWidth();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final ViewGroup.LayoutParams params = _view.getLayoutParams();
		if (params == null) {
			return;
		}
		// Going from 100 to 300 at an interpolated time of 0.25 gives 150; the cast truncates any
		// fraction.
		params.height = (int) (_startHeight + (_targetHeight - _startHeight) * interpolatedTime);
		params.width = (int) (_startWidth + (_targetWidth - _startWidth) * interpolatedTime);
		_view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
