package unnamed

/**
 * The JSON key is datosAdicionales, not the Kotlin property name.
 */
class AdditionalDataHolder(
    @field:SerializedName("datosAdicionales")
    val additionalData: AppPreferences? = null
)
