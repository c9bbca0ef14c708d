package com.zendelia.sdk.mraid;

/**
 * Properties the SDK adds to the MRAID standard.
 */
public class EnhancedMraidProperties
{
	/**
	 * Where an inline ad sits in its parent.
	 */
	public enum AdPosition
	{
		TOP,
		BOTTOM
	}

	/**
	 * Where the close button of an expanded or resized ad is drawn. toString gives the name the
	 * MRAID JavaScript uses, for example "top-right".
	 */
	public enum CloseButtonPosition
	{
		TOP_LEFT("top-left"),
		TOP_RIGHT("top-right"),
		TOP_CENTER("top-center"),
		CENTER("center"),
		BOTTOM_LEFT("bottom-left"),
		BOTTOM_RIGHT("bottom-right"),
		BOTTOM_CENTER("bottom-center");

		private final String mraidName;

		CloseButtonPosition(String mraidName) {
			this.mraidName = mraidName;
		}

		@Override
		public String toString() {
			return mraidName;
		}
	}

	/**
	 * An alert the ad asks the SDK to show.
	 */
	public static class AlertData
	{
	}
}
