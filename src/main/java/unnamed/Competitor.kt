package unnamed

/**
 * The "_id" and "id" keys fill separate fields, and only id is public.
 */
data class Competitor(
    @field:JsonField("_id")
    private val idD: String?,
    @field:JsonField("id")
    val id: String?,
    @field:JsonField("qualificationMethod")
    private val qualificationMethod: String?,
    @field:JsonField("typeQualifyTo")
    private val typeQualifyTo: String?
)
