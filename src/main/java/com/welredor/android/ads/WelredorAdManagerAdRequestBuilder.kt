/*
 * Mirrors the Ad Manager request builder, so apps set their own request options through one object
 * and get Welredor targeting added at build time. Each setter forwards its argument unchanged to
 * the wrapped builder, so nullability and validation are whatever that builder applies. Call
 * build() after all setters, because the Welredor segments and ids are read at the moment build()
 * runs.
 */
package com.welredor.android.ads

import android.os.Bundle
import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEvent
import unnamed.PublicApi
import com.welredor.android.Welredor
import com.google.android.gms.ads.mediation.MediationExtrasReceiver

/**
 * Every setter changes the one builder this object owns and returns this object for chaining.
 * Welredor targeting is applied only in build().
 */
@Keep
public class WelredorAdManagerAdRequestBuilder constructor(
    private val welredor: Welredor
) {

    /**
     * Created with the wrapper and never replaced, so every setter call and every build()
     * accumulate into it; nothing resets it after a build.
     */
    private val builder: AdManagerAdRequest.Builder = AdManagerAdRequest.Builder()

    public fun addCategoryExclusion(categoryExclusion: String?): WelredorAdManagerAdRequestBuilder = apply {
        builder.addCategoryExclusion(categoryExclusion)
    }

    @PublicApi
    public fun addCustomEventExtrasBundle(
            adapterClass: Class<out CustomEvent?>,
            customEventExtras: Bundle
    ): WelredorAdManagerAdRequestBuilder = apply {
        builder.addCustomEventExtrasBundle(adapterClass, customEventExtras)
    }

    public fun addCustomTargeting(
            key: String?,
            value: String?
    ): WelredorAdManagerAdRequestBuilder = apply {
        builder.addCustomTargeting(key, value)
    }

    /**
     * The list overload sends several values under one key, unlike the single-value overload
     * above.
     */
    public fun addCustomTargeting(
            key: String?,
            values: List<String?>?
    ): WelredorAdManagerAdRequestBuilder = apply {
        builder.addCustomTargeting(key, values)
    }

    public fun addKeyword(keyword: String?): WelredorAdManagerAdRequestBuilder = apply {
        builder.addKeyword(keyword)
    }

    public fun addNetworkExtrasBundle(
            adapterClass: Class<out MediationExtrasReceiver?>,
            networkExtras: Bundle
    ): WelredorAdManagerAdRequestBuilder = apply {
        builder.addNetworkExtrasBundle(adapterClass, networkExtras)
    }

    /**
     * Welredor keys are added after all values the caller set, and on every call, to the same
     * owned builder.
     */
    public fun build(): AdManagerAdRequest = builder.buildWithWelredorTargeting(welredor)

    /**
     * The content-URL, ID and agent setters take non-null strings, while the add methods accept
     * nulls; each argument is passed through as declared.
     */
    public fun setContentUrl(contentUrl: String): WelredorAdManagerAdRequestBuilder = apply {
        builder.setContentUrl(contentUrl)
    }

    /**
     * The timeout is forwarded in milliseconds with no range check here.
     */
    public fun setHttpTimeoutMillis(httpTimeoutMills: Int): WelredorAdManagerAdRequestBuilder = apply {
        builder.setHttpTimeoutMillis(httpTimeoutMills)
    }

    public fun setNeighboringContentUrls(neighboringContentUrls: List<String>): WelredorAdManagerAdRequestBuilder = apply {
        builder.setNeighboringContentUrls(neighboringContentUrls)
    }

    public fun setPublisherProvidedId(publisherProviderId: String): WelredorAdManagerAdRequestBuilder = apply {
        builder.setPublisherProvidedId(publisherProviderId)
    }

    public fun setRequestAgent(requestAgent: String): WelredorAdManagerAdRequestBuilder = apply {
        builder.setRequestAgent(requestAgent)
    }
}
