/*
 * Carries the user's geolocation as Gson reads it from JSON: country code, city, region, postal
 * code, coordinates, an ad identifier and the client IP, all held as nullable strings.
 */
package com.gi.elmundo.main.datatypes

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude arrive as strings rather than numbers, so callers must parse them before
 * any arithmetic.
 */
data class UserGeoDTO(@SerializedName("country_code")
                      val countryCode: String?,
                      @SerializedName("city")
                      val city: String?,
                      @SerializedName("lat")
                      val lat: String?,
                      @SerializedName("long")
                      val long: String?,
                      @SerializedName("region")
                      val region: String?,
                      @SerializedName("postal_code")
                      val postalCode: String?,
                      @SerializedName("gpt_ad_id")
                      val gptAdId: String?,
                      @SerializedName("client_ip")
                      val ip: String?)
