// Stand-in for com.amazon.device.ads.ApsExternalUserIdPayload (Amazon Publisher Services SDK), which the
// build does not link: an external user id handed to the SDK, and the source that supplies the list of them
// (unnamed/MultiPurposeHelper implements it over AdRegistration.getApsExternalUserIdList()).
package com.amazon.device.ads;

import java.util.List;

public final class ApsExternalUserIdPayload {

    private ApsExternalUserIdPayload() {
    }

    /** Supplies the current external user ids. */
    public interface ExternalIdsSource {
        List get();
    }
}
