/*
 * Gson maps the datosPersonalesUsuario JSON field onto personalData, which stays null when that
 * field is absent.
 */
package unnamed


import com.google.gson.annotations.SerializedName
class PersonalDataWrapper(
    @field:SerializedName("datosPersonalesUsuario") val personalData: CommercialCommunicationsStatus? = null
)
