/*
 * Adds a string bundle to an Ad Manager request in two ways: as AdMob network extras, and key by
 * key as custom targeting.
 */
package com.ue.projects.framework.dfplibrary.dfp.utils

import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest

object AdUtils {

    const val AMAZON_CONTENT_URL = "contentURL"
    fun adCustomParams(builder: AdManagerAdRequest.Builder?, bundle: Bundle) {
        if (builder != null) {
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
            for (key in bundle.keySet()) {
                key?.let {key ->
                    bundle.getString(key)?.let {
                        builder.addCustomTargeting(key, it)
                    }
                }

            }
        }
    }
}
