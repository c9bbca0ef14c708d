package unnamed

/**
 * preferencesElement defaults to null, so a missing key differs from an empty list.
 */
class CommercialPreferences(
    @JsonName("preferenciasComerciales")
    val preferencesElement: List<StatusCode>? = null
)
