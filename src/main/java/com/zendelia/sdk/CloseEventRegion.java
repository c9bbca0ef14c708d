package com.zendelia.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendelia.sdk.mraid.EnhancedMraidProperties;

/**
 * The tap area that closes an expanded, resized or interstitial ad, placed over a corner, edge
 * or the centre of the ad's web view inside the ad space. With a custom close the ad draws its
 * own control: the area stays active but its button is hidden.
 */
class CloseEventRegion extends RelativeLayout
{
	/** MRAID's close area is 50 x 50 dp. */
	static final int CLOSE_REGION_DP = 50;

	private final TextView _closeButton;
	private EnhancedMraidProperties.CloseButtonPosition _position = EnhancedMraidProperties.CloseButtonPosition.TOP_RIGHT;
	private int _anchorId = View.NO_ID;
	private float _density = 1f;
	private int _size;

	CloseEventRegion(Context context) {
		super(context);
		_density = context.getResources().getDisplayMetrics().density;
		_size = (int) (CLOSE_REGION_DP * _density);
		_closeButton = new TextView(context);
		_closeButton.setText("\u2715");
		_closeButton.setTextColor(Color.WHITE);
		_closeButton.setGravity(Gravity.CENTER);
		_closeButton.setBackgroundColor(Color.argb(160, 0, 0, 0));
		// the region handles the tap, the button only shows where it is
		_closeButton.setClickable(false);
		addView(_closeButton, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setVisibility(View.GONE);
	}

	/**
	 * Places the region at the given position over the view with id anchorId (the ad's web view).
	 */
	void adjustLayoutParams(EnhancedMraidProperties.CloseButtonPosition position, int anchorId,
							EnhancedMraidProperties.AdPosition adPosition, boolean hasStandardTrigger, float density) {
		if (position != null) {
			_position = position;
		}
		_anchorId = anchorId;
		// The region is placed against the web view itself, so where the ad sits on the screen and
		// whether it has the standard trigger strip do not move it.
		_density = density;
		adjustLayoutParams();
	}

	/**
	 * Applies the position last given again (after a size or visibility change).
	 */
	void adjustLayoutParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(_size, _size);
		boolean anchored = _anchorId != View.NO_ID;
		switch (_position) {
		case TOP_LEFT:
			alignTop(params, anchored);
			alignLeft(params, anchored);
			break;
		case TOP_CENTER:
			alignTop(params, anchored);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			break;
		case CENTER:
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			break;
		case BOTTOM_LEFT:
			alignBottom(params, anchored);
			alignLeft(params, anchored);
			break;
		case BOTTOM_CENTER:
			alignBottom(params, anchored);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			break;
		case BOTTOM_RIGHT:
			alignBottom(params, anchored);
			alignRight(params, anchored);
			break;
		case TOP_RIGHT:
		default:
			alignTop(params, anchored);
			alignRight(params, anchored);
			break;
		}
		setLayoutParams(params);
		// the region is drawn over the web view
		bringToFront();
	}

	private void alignTop(RelativeLayout.LayoutParams params, boolean anchored) {
		if (anchored) params.addRule(RelativeLayout.ALIGN_TOP, _anchorId);
		else params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	}

	private void alignBottom(RelativeLayout.LayoutParams params, boolean anchored) {
		if (anchored) params.addRule(RelativeLayout.ALIGN_BOTTOM, _anchorId);
		else params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	}

	private void alignLeft(RelativeLayout.LayoutParams params, boolean anchored) {
		if (anchored) params.addRule(RelativeLayout.ALIGN_LEFT, _anchorId);
		else params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
	}

	private void alignRight(RelativeLayout.LayoutParams params, boolean anchored) {
		if (anchored) params.addRule(RelativeLayout.ALIGN_RIGHT, _anchorId);
		else params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	}

	/**
	 * Shrinks the region to the ad's height when the ad is lower than 50 dp, so that it stays
	 * inside the ad; otherwise it keeps its 50 dp.
	 */
	void scaleCloseButtonIfNeeded(int adHeight, float density) {
		_density = density;
		int size = (int) (CLOSE_REGION_DP * density);
		if (adHeight > 0 && adHeight < size) {
			size = adHeight;
		}
		if (size != _size) {
			_size = size;
			ViewGroup.LayoutParams params = getLayoutParams();
			if (params != null) {
				params.width = size;
				params.height = size;
				setLayoutParams(params);
			}
		}
		_closeButton.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, size / 2f);
	}

	void setCloseButtonVisible(boolean visible) {
		_closeButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * An active region is shown and takes taps; an inactive one is gone.
	 */
	void setCloseRegionActive(boolean active) {
		setVisibility(active ? View.VISIBLE : View.GONE);
		setClickable(active);
	}
}
