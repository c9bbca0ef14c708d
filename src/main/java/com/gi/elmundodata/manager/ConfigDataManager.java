/*
 * Lazily created singleton that holds splash banner settings in memory: a URL, a display time and
 * a cancellable flag, each with Java's default until it is set.
 */
package com.gi.elmundodata.manager;

public class ConfigDataManager {

	private static ConfigDataManager thisManager;

	private final static String TAG = ConfigDataManager.class.getSimpleName();

	private String bannerSplashUrl;

	private int bannerSplashTime;

	private boolean cancelable;

	/**
	 * This is the default constructor, constructor is private.
	 */
	private ConfigDataManager() {
	}

	/**
	 * This is the class instance getter.
	 */
	public static ConfigDataManager getInstance() {
		if (thisManager == null) {
			thisManager = new ConfigDataManager();
		}
		return thisManager;
	}

	public String getBannerSplashUrl() {
		return bannerSplashUrl;
	}

	public int getBannerSplashTime() {
		return bannerSplashTime;
	}

	public void setBannerSplashUrl(String bannerSplashUrl) {
		this.bannerSplashUrl = bannerSplashUrl;
	}

	public void setBannerSplashTime(int bannerSplashTime) {
		// The time arrives in seconds and is stored in milliseconds; for example, 5 becomes 5000,
		// which is what the getter returns.
		this.bannerSplashTime = bannerSplashTime * 1000;
	}

	public boolean isCancellable() {
		return cancelable;
	}

	public void setCancellable(boolean cancelable) {
		this.cancelable = cancelable;
	}
}
