// Stand-in for the YuMe video ad SDK (com.yume.android.sdk), which no registry serves.
// The app side of the SDK: it receives the ad events and gives the SDK its contexts.
package com.yume.android.sdk;

import android.content.Context;

public interface YuMeAppInterface {
    void YuMeApp_EventListener(YuMeAdBlockType adBlockType, YuMeAdEvent yumeAdEvent, String infoDetails);

    Context YuMeApp_GetApplicationContext();

    Context YuMeApp_GetActivityContext();
}
