// Stand-in for org.prebid.mobile.api.data.BidInfo (Prebid Mobile SDK), which the build does not
// link: how a demand fetch ended and the targeting key-values of its bid.
package org.prebid.mobile.api.data;

import org.prebid.mobile.ResultCode;

import java.util.Map;

public class BidInfo {

    private final ResultCode resultCode;
    private final Map<String, String> targetingKeywords;

    public BidInfo(ResultCode resultCode, Map<String, String> targetingKeywords) {
        this.resultCode = resultCode;
        this.targetingKeywords = targetingKeywords;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public Map<String, String> getTargetingKeywords() {
        return targetingKeywords;
    }
}
