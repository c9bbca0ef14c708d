package com.zendelia.sdk.mraid;

/**
 * Properties defined by the MRAID standard that the SDK passes to and from the ad's JavaScript.
 */
public class MraidProperties
{
	/**
	 * MRAID ad states. toString gives the name the MRAID JavaScript uses, for example "default".
	 */
	public enum State
	{
		LOADING("loading"),
		DEFAULT("default"),
		EXPANDED("expanded"),
		RESIZED("resized"),
		HIDDEN("hidden");

		private final String mraidName;

		State(String mraidName) {
			this.mraidName = mraidName;
		}

		@Override
		public String toString() {
			return mraidName;
		}
	}

	/**
	 * Size of an expanded ad in dp, and whether the ad draws its own close control.
	 */
	public static class ExpandProperties
	{
		private final int width;
		private final int height;
		private final boolean useCustomClose;

		public ExpandProperties(int width, int height, boolean useCustomClose) {
			this.width = width;
			this.height = height;
			this.useCustomClose = useCustomClose;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

		public boolean isUseCustomClose() {
			return useCustomClose;
		}
	}

	/**
	 * Properties of a resized ad, as set by the ad's mraid.setResizeProperties call.
	 */
	public static class ResizeProperties
	{
	}
}
