/*
 * Gson-mapped portal number with an optional integer list, passing 0 to BaseModel.
 */
package unnamed


import com.google.gson.annotations.SerializedName
class PortalCommunications(
    @SerializedName("portal") private val portal: Int,
    @SerializedName("comunicacionesComerciales") private val communicationList: List<Int>?,
) : BaseModel(0)
