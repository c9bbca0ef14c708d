// Stand-in for com.ggg.sasv2.SASV2Configurations (settings of the Smart AdServer banner wrapper),
// which no registry serves: the site, banner format and refresh interval the app sets.
package com.ggg.sasv2;

public class SASV2Configurations {

    public static int ID_SITE;
    public static int ID_BANNER;
    public static int BANNER_INTERVAL;
    public static boolean debugMode;

    public static void enableDebugMode() {
        debugMode = true;
    }
}
