// Stand-in for org.prebid.mobile.BannerParameters (Prebid Mobile SDK), which the build does not
// link: the banner part of a Prebid request (creative APIs, sizes).
package org.prebid.mobile;

import java.util.List;
import java.util.Set;

public class BannerParameters {

    private List<Signals.Api> api;
    private Set<AdSize> adSizes;

    public void setApi(List<Signals.Api> api) {
        this.api = api;
    }

    public void setAdSizes(Set<AdSize> adSizes) {
        this.adSizes = adSizes;
    }
}
