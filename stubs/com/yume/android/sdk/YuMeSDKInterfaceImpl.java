// Stand-in for the YuMe video ad SDK (com.yume.android.sdk), which no registry serves.
// This stand-in never has an ad: a prefetch is answered with AD_NOT_READY, and showing an ad
// before Init or without an ad fails with YuMeException.
package com.yume.android.sdk;

import android.widget.FrameLayout;

public class YuMeSDKInterfaceImpl implements YuMeSDKInterface {
    private YuMeAppInterface appInterface;

    @Override
    public String YuMeSDK_GetVersion() {
        return "stand-in";
    }

    @Override
    public void YuMeSDK_Init(YuMeAdParams adParams, YuMeAppInterface appInterface) throws YuMeException {
        if (adParams == null || appInterface == null) {
            throw new YuMeException("Invalid ad params or app interface.");
        }
        this.appInterface = appInterface;
    }

    @Override
    public void YuMeSDK_DeInit() {
        appInterface = null;
    }

    @Override
    public void YuMeSDK_InitAd(YuMeAdBlockType adBlockType) throws YuMeException {
        YuMeAppInterface listener = requireInit();
        listener.YuMeApp_EventListener(adBlockType, YuMeAdEvent.AD_NOT_READY, null);
    }

    @Override
    public void YuMeSDK_ShowAd(YuMeAdBlockType adBlockType) throws YuMeException {
        requireInit();
        throw new YuMeException("No ad available.");
    }

    @Override
    public void YuMeSDK_SetParentView(FrameLayout parentView) throws YuMeException {
        requireInit();
    }

    @Override
    public void YuMeSDK_BackKeyPressed() throws YuMeException {
        requireInit();
    }

    @Override
    public void YuMeSDK_StopAd() throws YuMeException {
        requireInit();
    }

    private YuMeAppInterface requireInit() throws YuMeException {
        if (appInterface == null) {
            throw new YuMeException("YuMe SDK not initialized.");
        }
        return appInterface;
    }
}
