package unnamed

/**
 * The output is labelled "Location", and every field is nullable, so absent keys print as null.
 */
data class Location2(
    @field:JsonKey("address") private val address: String?,
    @field:JsonKey("image") private val image: String?,
    @field:JsonKey("name") private val name: String?,
    @field:JsonKey("url") private val url: String?
) {
    override fun toString(): String = "Location(address=$address, image=$image, name=$name, url=$url)"
}
