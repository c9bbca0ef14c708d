/*
 * Final builder whose constructor only hands the given message to MessageBuilderBase.
 */
package unnamed;

import ads_mobile_sdk.MessageBase;
import ads_mobile_sdk.MessageBuilderBase;

public final class AdSdkWrapper2 extends MessageBuilderBase {
    public AdSdkWrapper2(final MessageBase messageBase) {
        super(messageBase);
    }
}
