package unnamed

/**
 * Every field may be null; key "_id" maps to property id.
 */
data class Qualification(
    @bjd("alternateNames") val alternateNames: AlternateNames2?,
    @bjd("competitors") val competitors: List<Competitor>?,
    @bjd("_id") val id: String?,
    @bjd("name") val name: String?,
    @bjd("priority") val priority: Int?,
    @bjd("qualificationType") val qualificationType: String?
)
