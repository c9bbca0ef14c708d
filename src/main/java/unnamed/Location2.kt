/*
 * Gson-mapped holder for four nullable location strings, all of which may be absent from the JSON.
 */
package unnamed


import com.google.gson.annotations.SerializedName
data class Location2(
    @field:SerializedName("address") private val address: String?,
    @field:SerializedName("image") private val image: String?,
    @field:SerializedName("name") private val name: String?,
    @field:SerializedName("url") private val url: String?
) {
    /**
     * Prints the class under the name Location rather than Location2.
     */
    override fun toString(): String = "Location(address=$address, image=$image, name=$name, url=$url)"
}
