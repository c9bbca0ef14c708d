package unnamed

/**
 * Uses the same JSON key as CommercialPreferences, but holds CommercialPreferences elements.
 */
class AppPreferences(
    @JsonName("preferenciasComerciales")
    val preferencesApp: List<CommercialPreferences>? = null
)
