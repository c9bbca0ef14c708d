package unnamed;

import ads_mobile_sdk.v01$a;

public final class AdsSdkWrapper
		extends v01$a {
	public AdsSdkWrapper(
			final ads_mobile_sdk.v01 defaultInstance) {
		super(defaultInstance);
	}
}
