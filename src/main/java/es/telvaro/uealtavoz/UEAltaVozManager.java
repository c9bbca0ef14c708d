/*
 * Keeps one shared instance holding a listener, an index address and an app name. init overwrites
 * all three on that instance and returns it. isInitialized is true only while the stored listener
 * is non-null.
 */
package es.telvaro.uealtavoz;

import es.telvaro.uealtavoz.interfaces.AltaVozListener;

public class UEAltaVozManager {


    /**
     * Created when the class loads, so getInstance never returns null, even before init; until
     * then the fields keep their defaults.
     */
    private static final UEAltaVozManager ourInstance = new UEAltaVozManager();

    private AltaVozListener mAltaVozListener;
    private String mIndexUrl = "http://voz.example/json/index.json";
    private String mAppName = "UEAltaVoz";

    /**
     * A null listener still replaces the address and name, but leaves isInitialized false.
     */
    public static UEAltaVozManager init(String appName, String indexUrl, AltaVozListener altaVozListener) {
        ourInstance.setAltaVozListener(altaVozListener);
        ourInstance.setIndexUrl(indexUrl);
        ourInstance.setAppName(appName);
        return ourInstance;
    }

    public static boolean isInitialized() {
        return ourInstance.mAltaVozListener != null;
    }

    public static UEAltaVozManager getInstance() {
        return ourInstance;
    }

    public AltaVozListener getAltaVozListener() {
        return mAltaVozListener;
    }

    public void setAltaVozListener(AltaVozListener mAltaVozListener) {
        this.mAltaVozListener = mAltaVozListener;
    }

    public String getIndexUrl() {
        return mIndexUrl;
    }

    public void setIndexUrl(String mIndexUrl) {
        this.mIndexUrl = mIndexUrl;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
    }
}
