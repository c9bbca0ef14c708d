/*
 * Turns an IMA AdEvent's ad into an AdInfo, then renders it as a brace-wrapped, comma-separated
 * list of "key:value" entries. mapToAdInfo copies the ad's fields and calls
 * getUniversalAdIdsAsString to collapse the universal ad ids into one string. mapAdInfoToString
 * later drops null or empty fields. Neither string builder emits empty braces: one returns null
 * and the other "" when nothing qualifies.
 */
package com.cyvinex.s2s.mapper

import com.cyvinex.s2s.builder.ad.AdInfo
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.UniversalAdId

/**
 * Returns null for a null receiver; otherwise the fields come from the event's ad.
 * mediaFileUrl and clickThroughUrl are always null here.
 */
internal fun AdEvent?.mapToAdInfo(): AdInfo? {
  this?.let { adEventData ->
    val adData = adEventData.ad

    val creaitiveId = adData.creativeId
    val creativeAdId = adData.creativeAdId
    // This becomes null when the array has no qualifying id, and it then drops out of the
    // mapAdInfoToString output.
    val universalAdIs = adData.universalAdIds.getUniversalAdIdsAsString()
    val title = adData.title
    val descriptiono = adData.description
    val adSystem = adData.adSystem
    val adId = adData.adId
    val advertiserName = adData.advertiserName
    val contentType = adData.contentType
    val dealID = adData.dealId
    val surveyUrl = adData.surveyUrl
    val traffickingParameters = adData.traffickingParameters

    return AdInfo(
      creativeId = creaitiveId,
      creativeAdId = creativeAdId,
      universalAdIs = universalAdIs,
      title = title,
      description = descriptiono,
      adSystem = adSystem,
      adId = adId,
      advertiserName = advertiserName,
      contentType = contentType,
      dealID = dealID,
      surveyUrl = surveyUrl,
      mediaFileUrl = null,
      clickThroughUrl = null,
      traffickingParameters = traffickingParameters
    )
  }

  return null
}

/**
 * Registry "r" with values "v1" and "v2" gives "{ r:v1, r:v2 }". An empty array, or one where no
 * id qualifies, gives null.
 */
internal fun Array<UniversalAdId>.getUniversalAdIdsAsString(): String? {
  val adIds = ArrayList<String>()

  // Each id becomes "registry:value"; ids with an empty registry or value are skipped
  forEach { universalAdIdEntry ->
    val universalAdIdData = universalAdIdEntry

    var adIdValue: String? = null

    // A null registry or value is replaced by "unknown", so only an explicitly empty string is
    // skipped. For example, a null registry with value "x" yields "unknown:x".
    val registry = universalAdIdData.adIdRegistry ?: "unknown"
    if (registry.isNotEmpty()) {
      val adIdvalue = universalAdIdData.adIdValue ?: "unknown"
      if (adIdvalue.isNotEmpty()) {
        adIdValue = "${universalAdIdData.adIdRegistry ?: "unknown"}:${
          universalAdIdData.adIdValue ?: "unknown"
        }"
      }
    }

    if (adIdValue != null) {
      adIds.add(adIdValue)
    }
  }

  if (adIds.isNotEmpty()) {
    return "{ ${adIds.joinToString(separator = ", ").trim()} }"
  }

  return null
}

/**
 * Emits each non-empty field as "name:value" in declaration order. For example, only title "T" and
 * adId "7" give "{ title:T, adId:7 }".
 */
internal fun AdInfo?.mapAdInfoToString(): String {
  this?.let { adInfo ->
    val values = ArrayList<String>()

    if (!adInfo.creativeId.isNullOrEmpty()) {
      values.add("creativeId:${adInfo.creativeId}")
    }

    if (!adInfo.creativeAdId.isNullOrEmpty()) {
      values.add("creativeAdId:${adInfo.creativeAdId}")
    }

    if (!adInfo.universalAdIs.isNullOrEmpty()) {
      values.add("universalAdIs:${adInfo.universalAdIs}")
    }

    if (!adInfo.title.isNullOrEmpty()) {
      values.add("title:${adInfo.title}")
    }

    if (!adInfo.description.isNullOrEmpty()) {
      values.add("description:${adInfo.description}")
    }

    if (!adInfo.adSystem.isNullOrEmpty()) {
      values.add("adSystem:${adInfo.adSystem}")
    }

    if (!adInfo.adId.isNullOrEmpty()) {
      values.add("adId:${adInfo.adId}")
    }

    if (!adInfo.advertiserName.isNullOrEmpty()) {
      values.add("advertiserName:${adInfo.advertiserName}")
    }

    if (!adInfo.contentType.isNullOrEmpty()) {
      values.add("contentType:${adInfo.contentType}")
    }

    if (!adInfo.dealID.isNullOrEmpty()) {
      values.add("dealID:${adInfo.dealID}")
    }

    if (!adInfo.surveyUrl.isNullOrEmpty()) {
      values.add("surveyUrl:${adInfo.surveyUrl}")
    }

    if (!adInfo.mediaFileUrl.isNullOrEmpty()) {
      values.add("mediaFileUrl:${adInfo.mediaFileUrl}")
    }

    if (!adInfo.clickThroughUrl.isNullOrEmpty()) {
      values.add("clickThroughUrl:${adInfo.clickThroughUrl}")
    }

    if (!adInfo.traffickingParameters.isNullOrEmpty()) {
      values.add("traffickingParameters:${adInfo.traffickingParameters}")
    }

    // When every field is null or empty, control falls through to the final return. A null
    // receiver gets the same "" result, not null.
    if (values.isNotEmpty()) {
      return "{ ${values.joinToString(separator = ", ").trim()} }"
    }
  }
  return ""
}
