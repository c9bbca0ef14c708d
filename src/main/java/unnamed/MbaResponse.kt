package unnamed

/**
 * Field names map to the keys in the response. Any key may be absent, so every field is nullable.
 */
data class MbaResponse (
    @FieldName("id") val id: String?,
    @FieldName("nombre") val name: String?,
    @FieldName("telefono") val phone: String?,
    @FieldName("web") val web: String?,
    @FieldName("texto") val description: String?,
    @FieldName("multimedia") val multimedia: Multimedia?,
) {
    override fun toString(): String {
        return "MastersOnlineMBAResponse(id=$id, name=$name, phone=$phone, web=$web, description=$description, multimedia=$multimedia)"
    }
}
