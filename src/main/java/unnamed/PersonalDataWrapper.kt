package unnamed

/**
 * Maps the JSON key datosPersonalesUsuario. The default is null, so the wrapper can be built
 * without it.
 */
class PersonalDataWrapper(
    @field:JsonKey("datosPersonalesUsuario") val personalData: CommercialCommunicationsStatus? = null
)
