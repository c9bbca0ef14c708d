package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The "data" object of the user-data response: its "datosAdicionales" object carries the
 * personal data. Null when the key is absent.
 */
class PersonalDataHolder(
    @field:SerializedName("datosAdicionales")
    val payload: PersonalDataWrapper? = null
)
