package unnamed

/**
 * Maps "comunicacionesComerciales" to communicationList, which may be null.
 */
class PortalCommunications(
    @bjd("portal") private val portal: Int,
    @bjd("comunicacionesComerciales") private val communicationList: List<Int>?,
) : BaseModel(0)
