package unnamed

/**
 * One nullable name per locale key; any locale may be absent.
 */
data class AlternateNamesXX(
    @bjd("enEN") private val enEN: String?,
    @bjd("esES") private val esES: String?,
    @bjd("ptBR") private val ptBR: String?,
)
