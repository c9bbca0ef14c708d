// Stand-in for the YuMe video ad SDK (com.yume.android.sdk), which no registry serves.
package com.yume.android.sdk;

public class YuMeAdParams {
    public String adServerUrl;
    public String domainId;
    public boolean bRequireVastAds;
    public float storageSize;
    public int adTimeout;
    public int videoTimeout;
    public YuMeStorageMode storageMode;
}
