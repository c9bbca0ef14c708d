// Stand-in for org.prebid.mobile.Host (Prebid Mobile SDK), which the build does not link: the Prebid
// Server host that auctions are sent to.
package org.prebid.mobile;

public class Host {

    public static final Host APPNEXUS = new Host("https://ib.adnxs.com/openrtb2/prebid");
    public static final Host RUBICON = new Host("https://prebid-server.rubiconproject.com/openrtb2/auction");

    private String url;

    private Host(String url) {
        this.url = url;
    }

    public static Host createCustomHost(String url) {
        return new Host(url);
    }

    public String getHostUrl() {
        return url;
    }

    public void setHostUrl(String url) {
        this.url = url;
    }
}
