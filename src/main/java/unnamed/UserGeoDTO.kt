/*
 * Gson model of a user's geographic and network details in which every field, including the
 * coordinates, is a nullable string, and the value under client_ip is stored in ip.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class UserGeoDTO(
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("city") val city:String?,
    @SerializedName("lat") val lat:String?,
    @SerializedName("long") val long:String?,
    @SerializedName("region") val region:String?,
    @SerializedName("postal_code") val postalCode:String?,
    @SerializedName("gpt_ad_id") val gptAdId:String?,
    @SerializedName("client_ip") val ip:String?
)
