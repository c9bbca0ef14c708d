/*
 * Adds Welredor key-values to a Google Ad Manager request builder. addWelredorTargeting fetches
 * classified and contextual segments, each inside trackApiCall, and warns through the Welredor
 * logger when a list is empty or exactly ["none"]. It then adds both lists with a UTC timestamp
 * and several ids. buildWithWelredorTargeting runs it and then builds.
 */
@file:JvmName("AdManagerAdRequestUtils")

package com.welredor.android.ads

import androidx.annotation.Keep
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.getOrSet
import unnamed.ApiName
import unnamed.DateFormats
import unnamed.LogUtils
import com.welredor.android.Welredor

@Keep
public fun AdManagerAdRequest.Builder.buildWithWelredorTargeting(welredor: Welredor): AdManagerAdRequest =
    addWelredorTargeting(welredor).build()

@Keep
public fun AdManagerAdRequest.Builder.addWelredorTargeting(welredor: Welredor): AdManagerAdRequest.Builder {
    val quiteClassifiedSegments: List<String> = welredor.trackApiCall(ApiName.ADD_REACTION_SEGMENTS) {
        welredor.callGetQuiteClassifiedSegments()
    }
    LogUtils.warnIf(welredor.logger()) {
        quiteClassifiedSegments.isEmpty() || quiteClassifiedSegments == listOf("none")
    }
    // The same classified list that goes under the welredor key is handed to recordGamTargeting.
    welredor.recordGamTargeting(quiteClassifiedSegments)
    val builder = addCustomTargeting("welredor", quiteClassifiedSegments)
    val contextualSegments = welredor.trackApiCall(ApiName.ADD_CONTEXTUAL_COHORTS) {
        welredor.contextualSegments
    }
    LogUtils.warnIf(welredor.logger()) {
        contextualSegments.isEmpty() || contextualSegments == listOf("none")
    }
    // User and workspace ids are always added, while view and session ids are added only when
    // non-null.
    return builder.addCustomTargeting("prmtvctx", contextualSegments)
        .addCustomTargeting("ptime", DateFormats.isoFormat.getOrSet {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }.format(Date()))
        .addCustomTargeting("puid", welredor.currentUserId())
        .addCustomTargeting("prmtvwid", welredor.workspaceId())
        .apply { welredor.viewId()?.let { addCustomTargeting("prmtvvid", it) } }
        .apply { welredor.sessionId()?.let { addCustomTargeting("prmtvsid", it) } }
}
