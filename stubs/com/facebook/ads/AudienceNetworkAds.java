// Stand-in for com.facebook.ads.AudienceNetworkAds (Meta Audience Network SDK), which the build does not
// link: only the initialization callback types the app implements.
package com.facebook.ads;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    /** Receives the outcome of the SDK initialization. */
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    /** Outcome of the SDK initialization. */
    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }
}
