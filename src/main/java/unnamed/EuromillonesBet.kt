/*
 * Holds five strings, gameid, relsorteoid_asociado, combinacion, importe and activo, each
 * defaulting to empty. Only combinacion has a getter. equals and hashCode compare all five fields,
 * and the companion constants repeat the field names as keys.
 */
package unnamed

/**
 * Combinación de Euromillones.
 */
class EuromillonesBet
(private var gameid: String? = "", private var relsorteoid_asociado: String? = "", private var combinacion: String? = "", private var importe: String? = "", private var activo: String? = "") {
    fun getCombinacion(): String? {
        return this.combinacion
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so only another instance of this class can be equal.
        if (javaClass != other?.javaClass) return false

        other as EuromillonesBet

        if (gameid != other.gameid) return false
        if (relsorteoid_asociado != other.relsorteoid_asociado) return false
        if (combinacion != other.combinacion) return false
        if (importe != other.importe) return false
        if (activo != other.activo) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 and each step multiplies by 31, in the same field order used by
        // equals.
        var result = gameid?.hashCode() ?: 0
        result = 31 * result + (relsorteoid_asociado?.hashCode() ?: 0)
        result = 31 * result + (combinacion?.hashCode() ?: 0)
        result = 31 * result + (importe?.hashCode() ?: 0)
        result = 31 * result + (activo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MillonEuromillones(gameid=$gameid, relsorteoid_asociado=$relsorteoid_asociado, combinacion=$combinacion, importe=$importe, activo=$activo)"
    }


    companion object {
        const val IMPORTE = "importe"
        const val ACTIVO = "activo"
        const val COMBINACION = "combinacion"
        const val GAMEID = "gameid"
        const val RELSORTEOID_ASOCIADO = "relsorteoid_asociado"
    }

}
