/*
 * Holds one team or player record of a match feed as Gson parses it. It mixes team fields such as
 * names, country, images and scores with player fields such as names, id, cards and substitutions.
 * Both id and _id are kept, as two separate properties. The card lists are typed Any, so Gson
 * fills them with its generic maps, lists, strings or numbers.
 */
package unnamed


import com.google.gson.annotations.SerializedName
/**
 * Each property maps to the JSON key in its SerializedName annotation, and every field is nullable. The
 * property subOnOff is bound to the key subOff.
 */
data class Team4(
    @SerializedName("id") val id: String?,
    @SerializedName("_id") val idD: String?,
    @SerializedName("subScore") val subScore: String?,
    @SerializedName("totalScore") val totalScore: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("matchTime") val matchTime: Int?,
    @SerializedName("period") val period: LocalizedGroup?,
    @SerializedName("playerCommonName") val playerCommonName: String?,
    @SerializedName("playerFullName") val playerFullName: String?,
    @SerializedName("playerId") val playerId: String?,
    @SerializedName("type") val type: com.gi.elmundo.main.datatypes.Type?,
    @SerializedName("abbName") val abbName: String?,
    @SerializedName("commonName") val commonName: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("imageUrlSizes") val imageUrlSizes: ImageUrlSizes2?,
    @SerializedName("images") val images: Images?,
    @SerializedName("redCards") val redCards: List<Any>?,
    @SerializedName("yellowCards") val yellowCards: List<Any>?,
    @SerializedName("subOff") val subOnOff: PlayerSubstitution?,
    @SerializedName("subOn") val subOn: PlayerSubstitution?,
) {
    /**
     * The text labels the class Team and lists every property in declaration order, so logs show
     * both ids and both substitution fields side by side.
     */
    override fun toString(): String =
        "Team(id=$id, idD=$idD, subScore=$subScore, totalScore=$totalScore, date=$date, matchTime=$matchTime, " +
            "period=$period, playerCommonName=$playerCommonName, playerFullName=$playerFullName, " +
            "playerId=$playerId, type=$type, abbName=$abbName, commonName=$commonName, country=$country, " +
            "fullName=$fullName, imageUrl=$imageUrl, imageUrlSizes=$imageUrlSizes, images=$images, " +
            "redCards=$redCards, yellowCards=$yellowCards, subOnOff=$subOnOff, subOn=$subOn)"
}
