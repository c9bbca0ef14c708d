package unnamed

/**
 * Each field is read from the JSON key named in its JsonField, and any of them may be null.
 */
class SectionResponse(
    @field:JsonField("url") private val url: String?,
    @field:JsonField("sectionId") private val sectionId: String?,
    @field:JsonField("titulo") val title: String?,
    @field:JsonField("nombre") val name: String?,
    @field:JsonField("listadoMastersOnline") val listadoMastersOnline: List<MasterOnlineCourse>?
)
