/*
 * Mutable holder pairing app and device info; both start null and are set only through the
 * setters, with no checks.
 */
package com.cyratra.android.plus.notifications.push.recommendations;

public class RecommendationsMobileData {

	public RecommendationsMobileData() {
	}

	private RecommendationsAppInfo app;
	private RecommendationsDeviceInfo device;

	public RecommendationsAppInfo getApp() {
		return app;
	}

	public RecommendationsDeviceInfo getDevice() {
		return device;
	}

	public void setApp(RecommendationsAppInfo app) {
		this.app = app;
	}

	public void setDevice(RecommendationsDeviceInfo device) {
		this.device = device;
	}
}
