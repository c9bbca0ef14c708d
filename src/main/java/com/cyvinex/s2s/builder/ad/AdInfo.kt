/*
 * Holds the descriptive fields of one ad, each of them nullable. The mapper functions fill it from
 * an ad event and turn it into text.
 */
package com.cyvinex.s2s.builder.ad

data class AdInfo(
  val creativeId: String?,
  val creativeAdId: String?,
  val universalAdIs: String?,
  val title: String?,
  val description: String?,
  val adSystem: String?,
  val adId: String?,
  val advertiserName: String?,
  val contentType: String?,
  val dealID: String?,
  val surveyUrl: String?,
  val mediaFileUrl: String?,
  val clickThroughUrl: String?,
  val traffickingParameters: String?
)
