/*
 * Gson-mapped section payload: titulo, nombre and listadoMastersOnline map to title, name and the
 * master list; url and sectionId are private.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SectionResponse(
    @field:SerializedName("url") private val url: String?,
    @field:SerializedName("sectionId") private val sectionId: String?,
    @field:SerializedName("titulo") val title: String?,
    @field:SerializedName("nombre") val name: String?,
    @field:SerializedName("listadoMastersOnline") val listadoMastersOnline: List<MasterOnlineDataResponse>?
)
