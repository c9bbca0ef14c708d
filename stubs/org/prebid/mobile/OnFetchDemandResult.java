// Stand-in for org.prebid.mobile.OnFetchDemandResult (Prebid Mobile SDK), which the build does not
// link: told of the bid a demand fetch got.
package org.prebid.mobile;

import org.prebid.mobile.api.data.BidInfo;

public interface OnFetchDemandResult {

    void onComplete(BidInfo bidInfo);
}
