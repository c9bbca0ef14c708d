package unnamed

/**
 * Configuración de Piano Promotion.
 *
 * Data class inmutable con los parámetros para mostrar un BottomSheet
 * de promoción de Piano.
 *
 * @property enabled Si la promoción está activada.
 * @property startsAtMillis Inicio de vigencia en milisegundos, o null.
 * @property endsAtMillis Fin de vigencia en milisegundos, o null.
 * @property cooldownDays Días de espera entre impresiones.
 * @property maxImpressions Límite de impresiones.
 * @property newsThreshold Contador de noticias requerido para disparar.
 * @property newsTriggerEnabled Si el trigger de noticias está activo.
 * @property saveTriggerEnabled Si el trigger de guardado está activo.
 * @property checkPremium Si hay que verificar el estado premium del usuario.
 * @property premiumRequiredValue Valor de premium requerido cuando checkPremium está activo.
 * @property url URL de Piano.
 * @property section Sección de Piano.
 * @property bottomSheetHeightDp Altura del BottomSheet en dp.
 */
data class PianoPromoConfig(
    val enabled: Boolean = false,
    val startsAtMillis: Long? = null,
    val endsAtMillis: Long? = null,
    val cooldownDays: Long = 7L,
    val maxImpressions: Int = 0,
    val newsThreshold: Int = 3,
    val newsTriggerEnabled: Boolean = true,
    val saveTriggerEnabled: Boolean = true,
    val checkPremium: Boolean = true,
    val premiumRequiredValue: Boolean = false,
    val url: String,
    val section: String,
    val bottomSheetHeightDp: Int = 393
)
