// Stand-in for DTBAdMRAIDBannerController of the Amazon Publisher Services ads SDK (com.amazon.device.ads), which no
// registry serves: the SDK's MRAID banner controller. Only the member that unnamed/TaskRunnable8 calls (unnamed/
// DispatchRunnable9 only imports the class). The stand-in SDK shows no ads, so no controller is ever built.
package com.amazon.device.ads;

public class DTBAdMRAIDBannerController {

    /** A deferred step of a controller (shrunk name k); there is no banner to act on, so nothing happens. */
    public static void k(DTBAdMRAIDBannerController controller) {
    }
}
