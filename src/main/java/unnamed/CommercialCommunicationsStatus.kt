package unnamed

/**
 * Null when the serialized field "codLortad" is absent; no default status is assumed.
 */
class CommercialCommunicationsStatus(
    @bjd("codLortad")
    val commercialCommunicationsStatus:Int?=null
)
