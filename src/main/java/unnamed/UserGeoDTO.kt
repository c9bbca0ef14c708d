package unnamed

/**
 * Coordinates are held as strings, so any numeric conversion is left to callers.
 */
data class UserGeoDTO(
    @JsonKey("country_code") val countryCode: String?,
    @JsonKey("city") val city:String?,
    @JsonKey("lat") val lat:String?,
    @JsonKey("long") val long:String?,
    @JsonKey("region") val region:String?,
    @JsonKey("postal_code") val postalCode:String?,
    @JsonKey("gpt_ad_id") val gptAdId:String?,
    @JsonKey("client_ip") val ip:String?
)
