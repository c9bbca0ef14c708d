package com.zendelia.sdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

/**
 * Carries out the ad's MRAID orientation properties on the activity. They take effect while the
 * ad covers the screen (expanded, or at once for a full-screen ad: setDirectlyApplyChanges), and
 * the activity's own orientation comes back when the ad closes or a new ad is requested.
 */
class OrientationPropertyHandler
{
	private final YocAdManager _mgr;
	/** The activity's requested orientation before the ad changed it. */
	private final int _originalOrientation;
	private boolean _allowOrientationChange = true;
	private String _forceOrientation = "none";
	private boolean _directlyApplyChanges = false;
	private boolean _applied = false;

	OrientationPropertyHandler(YocAdManager mgr) {
		_mgr = mgr;
		_originalOrientation = ((Activity) mgr.ctx).getRequestedOrientation();
	}

	/**
	 * Full-screen ads apply their properties as soon as they are set.
	 */
	void setDirectlyApplyChanges(boolean directlyApplyChanges) {
		_directlyApplyChanges = directlyApplyChanges;
	}

	void setOrientationProperties(boolean allowOrientationChange, String forceOrientation) {
		_allowOrientationChange = allowOrientationChange;
		_forceOrientation = forceOrientation != null ? forceOrientation : "none";
		if (_directlyApplyChanges || _mgr.state == com.zendelia.sdk.mraid.MraidProperties.State.EXPANDED) {
			apply();
		}
	}

	/**
	 * Locks the activity as the properties ask: "portrait" / "landscape" force that orientation;
	 * otherwise a disallowed change keeps the current one.
	 */
	void apply() {
		Activity activity = (Activity) _mgr.ctx;
		if ("portrait".equals(_forceOrientation)) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else if ("landscape".equals(_forceOrientation)) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else if (!_allowOrientationChange) {
			int current = activity.getResources().getConfiguration().orientation;
			activity.setRequestedOrientation(current == Configuration.ORIENTATION_LANDSCAPE
					? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			activity.setRequestedOrientation(_originalOrientation);
		}
		_applied = true;
	}

	/**
	 * Gives the activity its own orientation back.
	 */
	void restore() {
		if (_applied) {
			((Activity) _mgr.ctx).setRequestedOrientation(_originalOrientation);
			_applied = false;
		}
	}

	/**
	 * A new ad is requested: the last ad's properties end.
	 */
	void refresh() {
		restore();
		_allowOrientationChange = true;
		_forceOrientation = "none";
	}
}
