package com.cyratra.android.global_components.advertisingid;

import android.content.Context;

import androidx.annotation.Keep;

import com.cyratra.androidinternal.global_components.advertisingid.AdvertisingIdInfo;

/**
 * The advertising id of the device for the SDK: the cached id is loaded at construction and a
 * background refresh from Google Play services replaces it (see AdvertisingIdInfo).
 */
@Keep
public class TBLAdvertisingIdInfo extends AdvertisingIdInfo {

    public TBLAdvertisingIdInfo(Context context) {
        super(context);
    }
}
