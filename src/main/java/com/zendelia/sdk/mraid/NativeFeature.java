package com.zendelia.sdk.mraid;

/**
 * Device features an ad can ask about with mraid.supports(). toString gives the name the MRAID
 * JavaScript uses, for example "storePicture".
 */
public enum NativeFeature
{
	SMS("sms"),
	TEL("tel"),
	CALENDAR("calendar"),
	STORE_PICTURE("storePicture"),
	INLINE_VIDEO("inlineVideo");

	private final String mraidName;

	NativeFeature(String mraidName) {
		this.mraidName = mraidName;
	}

	@Override
	public String toString() {
		return mraidName;
	}
}
