// Stand-in for org.prebid.mobile.OnCompleteListener (Prebid Mobile SDK), which the build does not
// link: told how a demand fetch ended.
package org.prebid.mobile;

public interface OnCompleteListener {

    void onComplete(ResultCode resultCode);
}
