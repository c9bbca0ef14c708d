// Stand-in for org.prebid.mobile.Host (Prebid Mobile SDK), which the build does not link: the Prebid
// Server host that auctions are sent to.
package org.prebid.mobile;

public class Host {

    // Placeholder hosts; the setting "prebid.server" (a system property, for example "http://localhost:8080") takes
    // their place, the path is kept.
    public static final Host APPNEXUS = new Host(server("https://appnexus.invalid") + "/openrtb2/prebid");
    public static final Host RUBICON = new Host(server("https://rubicon.invalid") + "/openrtb2/auction");

    private String url;

    private Host(String url) {
        this.url = url;
    }

    private static String server(String placeholder) {
        String server = System.getProperty("prebid.server");
        return server == null || server.isEmpty() ? placeholder : server;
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
