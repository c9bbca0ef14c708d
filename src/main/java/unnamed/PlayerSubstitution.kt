package unnamed

data class PlayerSubstitution(
    @JsonName("playerFullName") private val playerFullName: String?,
    @JsonName("playerId") private val playerId: String?
) {
    /**
     * Both fields are private, so this label "SubOnOff" shows them.
     */
    override fun toString(): String =
        "SubOnOff(playerFullName=$playerFullName, playerId=$playerId)"
}
