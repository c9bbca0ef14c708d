package unnamed

/**
 * All fields are private; the generated equals and toString still include them.
 */
internal data class Tournament(
    @JsonKey("alternateNames") private val alternateNames: gs?,
    @JsonKey("id") private val id: String?,
    @JsonKey("name") private val name: String?,
    @JsonKey("sportId") private val sportId: String?,
)
