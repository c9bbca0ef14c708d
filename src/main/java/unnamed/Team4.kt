package unnamed

/**
 * Each property maps to the JSON key in its bjd annotation, and every field is nullable. The
 * property subOnOff is bound to the key subOff.
 */
data class Team4(
    @bjd("id") val id: String?,
    @bjd("_id") val idD: String?,
    @bjd("subScore") val subScore: String?,
    @bjd("totalScore") val totalScore: String?,
    @bjd("date") val date: String?,
    @bjd("matchTime") val matchTime: Int?,
    @bjd("period") val period: LocalizedGroup?,
    @bjd("playerCommonName") val playerCommonName: String?,
    @bjd("playerFullName") val playerFullName: String?,
    @bjd("playerId") val playerId: String?,
    @bjd("type") val type: TeamType?,
    @bjd("abbName") val abbName: String?,
    @bjd("commonName") val commonName: String?,
    @bjd("country") val country: String?,
    @bjd("fullName") val fullName: String?,
    @bjd("imageUrl") val imageUrl: String?,
    @bjd("imageUrlSizes") val imageUrlSizes: ImageUrlSizes2?,
    @bjd("images") val images: Images?,
    @bjd("redCards") val redCards: List<Any>?,
    @bjd("yellowCards") val yellowCards: List<Any>?,
    @bjd("subOff") val subOnOff: PlayerSubstitution?,
    @bjd("subOn") val subOn: PlayerSubstitution?,
) {
    /**
     * Prints "Team" rather than Team4, and uses property names such as idD and subOnOff, not the
     * JSON keys.
     */
    override fun toString(): String =
        "Team(id=$id, idD=$idD, subScore=$subScore, totalScore=$totalScore, date=$date, matchTime=$matchTime, " +
            "period=$period, playerCommonName=$playerCommonName, playerFullName=$playerFullName, " +
            "playerId=$playerId, type=$type, abbName=$abbName, commonName=$commonName, country=$country, " +
            "fullName=$fullName, imageUrl=$imageUrl, imageUrlSizes=$imageUrlSizes, images=$images, " +
            "redCards=$redCards, yellowCards=$yellowCards, subOnOff=$subOnOff, subOn=$subOn)"
}
