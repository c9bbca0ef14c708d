package unnamed

data class Tournament2(
    @JsonKey("alternateNames")
    val alternateNames: AlternateNames2?,
    @JsonKey("id")
    val id: String?,
    @JsonKey("isNational")
    val isNational: Boolean?,
    @JsonKey("name")
    val name: String?
) {
    /**
     * Prints the class as "Tournament" rather than "Tournament2", so log output shows that name.
     */
    override fun toString(): String =
        "Tournament(alternateNames=$alternateNames, id=$id, isNational=$isNational, name=$name)"
}
