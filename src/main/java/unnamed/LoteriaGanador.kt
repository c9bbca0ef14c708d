/*
 * Holds the published result of one lottery draw: draw metadata, the winning combination, prize
 * breakdown lists, optional Euromillones extras, a joker block and a list of matches. Most values
 * are nullable strings that default to empty text rather than null. The companion object only
 * declares string key constants whose names follow the properties. equals, hashCode and toString
 * are written by hand over the same 29 properties in the same order, so adding or removing a
 * property means updating all three together.
 */
package unnamed

/**
 * fechaSorteo and diaSemana are the only properties that are non-null and have no default, so
 * every caller must supply them. Most other properties default to "", an empty list or a fresh
 * nested object. The four Euromillones extras default to null. Those four and reintegroPremio are
 * var and can change after construction. A value of "" and an explicit null are treated as
 * different by equals.
 */
class LoteriaGanador (private val id: String?="", val fechaSorteo: String, private val diaSemana: String, val gameId: String?="", private val anyo: String?="",
                      private val nombre:String?="", private val lugar: String?="", private val num_sorteo: String?="", private val premioBote: String?="", private val cdc: String?="",
                      private val apuestas: String?="", private val recaudacion: String?="", val combinacion: CombinacionLoteria? = CombinacionLoteria(), var reintegroPremio: String? = "",
                      val combinacionPremio: String? = "", private val premios: String?="", private val fondo_bote: String?="", val escrutinio: MutableList<EscrutinioGanador>? = mutableListOf(),
                      var millonEuromillones: EuromillonesBet? = null, var escrutinioMillonEuromillones: EscrutinioMillonEuromillones? = null,
                      var lluviaEuromillones: EuromillonesBet? = null, var escrutinioLluviaEuromillones: EscrutinioMillonEuromillones? = null,
                      private val tenthPrice: String?="", val jocker: JokerLoteria? = JokerLoteria(), private val escrutinioJoker: MutableList<EscrutinioGanador>? = mutableListOf(),
                      val partidos: MutableList<PartidoLoteria>? = mutableListOf(), private val temporada: String?="", private val jornada: String?="",
                      private val elige8: String?=""){

    /**
     * These constants are plain strings and nothing in this class reads them. ID maps to
     * "id_sorteo" rather than "id", so the key text does not always match the property name.
     */
    companion object {
        const val ID = "id_sorteo"
        const val FECHA_SORTEO = "fecha_sorteo"
        const val COMBINACION = "combinacion"
        const val REINTEGROS = "reintegros"
        const val PREMIO_BOTE = "premio_bote"
        const val FONDO_BOTE = "fondo_bote"
        const val PREMIOS = "premios"
        const val DIA_SEMANA = "dia_semana"
        const val APUESTAS = "apuestas"
        const val ESCRUTINIOMILLON: String = "escrutinio_millon"
        const val ESCRUTINIOLLUVIA: String = "escrutinio_lluvia"
        const val RECAUDACION ="recaudacion"
        const val ESCRUTINIO = "escrutinio"
        const val LUGAR = "lugar"
        const val NOMBRE = "nombre"
        const val CDC = "cdc"
        const val NUM_SORTEO = "num_sorteo"
        const val ANYO = "anyo"
        const val TEMPORADA = "temporada"
        const val JORNADA = "jornada"
        const val GAME_ID = "game_id"
        const val PARTIDOS = "partidos"
        const val LLUVIA = "lluvia"
        const val MILLON = "millon"
        const val JOKER = "joker"
        const val TENTHPRICE = "tenthPrice"

        const val ELIGE8 = "elige8"

        const val ESCRUTINIO_JOKER = "escrutinio_joker"
    }

    /**
     * Two instances are equal only when all 29 properties match, private ones included. Lists are
     * compared element by element, and the nested types use their own equals. Because the var
     * properties are part of the comparison, changing one after the instance is stored in a
     * hash-based set or map makes it unfindable there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoteriaGanador) return false

        // A null id and an id of "" do not match, so two draws that differ only this way are not
        // equal.
        if (id != other.id) return false
        if (fechaSorteo != other.fechaSorteo) return false
        if (diaSemana != other.diaSemana) return false
        if (gameId != other.gameId) return false
        if (anyo != other.anyo) return false
        if (nombre != other.nombre) return false
        if (lugar != other.lugar) return false
        if (num_sorteo != other.num_sorteo) return false
        if (premioBote != other.premioBote) return false
        if (cdc != other.cdc) return false
        if (apuestas != other.apuestas) return false
        if (recaudacion != other.recaudacion) return false
        if (combinacion != other.combinacion) return false
        if (reintegroPremio != other.reintegroPremio) return false
        if (combinacionPremio != other.combinacionPremio) return false
        if (premios != other.premios) return false
        if (fondo_bote != other.fondo_bote) return false
        if (escrutinio != other.escrutinio) return false
        if (millonEuromillones != other.millonEuromillones) return false
        if (escrutinioMillonEuromillones != other.escrutinioMillonEuromillones) return false
        if (lluviaEuromillones != other.lluviaEuromillones) return false
        if (escrutinioLluviaEuromillones != other.escrutinioLluviaEuromillones) return false
        if (tenthPrice != other.tenthPrice) return false
        if (jocker != other.jocker) return false
        if (escrutinioJoker != other.escrutinioJoker) return false
        if (partidos != other.partidos) return false
        if (temporada != other.temporada) return false
        if (jornada != other.jornada) return false
        if (elige8 != other.elige8) return false

        return true
    }

    /**
     * This follows the same property order as equals, so equal instances always give equal hashes.
     * Each step multiplies the running value by 31 and adds the next property's hash, with null
     * adding 0. For example, when id is null, result starts at 0. After the next line it is then
     * simply fechaSorteo.hashCode().
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        // fechaSorteo and diaSemana cannot be null, so they need no null fallback.
        result = 31 * result + fechaSorteo.hashCode()
        result = 31 * result + diaSemana.hashCode()
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + (anyo?.hashCode() ?: 0)
        result = 31 * result + (nombre?.hashCode() ?: 0)
        result = 31 * result + (lugar?.hashCode() ?: 0)
        result = 31 * result + (num_sorteo?.hashCode() ?: 0)
        result = 31 * result + (premioBote?.hashCode() ?: 0)
        result = 31 * result + (cdc?.hashCode() ?: 0)
        result = 31 * result + (apuestas?.hashCode() ?: 0)
        result = 31 * result + (recaudacion?.hashCode() ?: 0)
        result = 31 * result + (combinacion?.hashCode() ?: 0)
        result = 31 * result + (reintegroPremio?.hashCode() ?: 0)
        result = 31 * result + (combinacionPremio?.hashCode() ?: 0)
        result = 31 * result + (premios?.hashCode() ?: 0)
        result = 31 * result + (fondo_bote?.hashCode() ?: 0)
        // A list's hash depends on its elements, so adding to escrutinio, escrutinioJoker or
        // partidos after hashing changes the result.
        result = 31 * result + (escrutinio?.hashCode() ?: 0)
        // These four nullable var properties can be reassigned, which changes the hash of an
        // instance that is already in use.
        result = 31 * result + (millonEuromillones?.hashCode() ?: 0)
        result = 31 * result + (escrutinioMillonEuromillones?.hashCode() ?: 0)
        result = 31 * result + (lluviaEuromillones?.hashCode() ?: 0)
        result = 31 * result + (escrutinioLluviaEuromillones?.hashCode() ?: 0)
        result = 31 * result + (tenthPrice?.hashCode() ?: 0)
        result = 31 * result + (jocker?.hashCode() ?: 0)
        result = 31 * result + (escrutinioJoker?.hashCode() ?: 0)
        result = 31 * result + (partidos?.hashCode() ?: 0)
        result = 31 * result + (temporada?.hashCode() ?: 0)
        result = 31 * result + (jornada?.hashCode() ?: 0)
        result = 31 * result + (elige8?.hashCode() ?: 0)
        return result
    }

    /**
     * Every property is listed, private ones included. Null values print as "null" and empty
     * defaults print as nothing after "=". Nested objects and lists show through their own
     * toString.
     */
    override fun toString(): String {
        return "LoteriaGanador(id=$id, fechaSorteo=$fechaSorteo, diaSemana=$diaSemana, gameId=$gameId, anyo=$anyo, nombre=$nombre, lugar=$lugar, num_sorteo=$num_sorteo, premioBote=$premioBote, cdc=$cdc, apuestas=$apuestas, recaudacion=$recaudacion, combinacion=$combinacion, reintegroPremio=$reintegroPremio, combinacionPremio=$combinacionPremio, premios=$premios, fondo_bote=$fondo_bote, escrutinio=$escrutinio, millonEuromillones=$millonEuromillones, escrutinioMillonEuromillones=$escrutinioMillonEuromillones, lluviaEuromillones=$lluviaEuromillones, escrutinioLluviaEuromillones=$escrutinioLluviaEuromillones, tenthPrice=$tenthPrice, jocker=$jocker, escrutinioJoker=$escrutinioJoker, partidos=$partidos, temporada=$temporada, jornada=$jornada, elige8=$elige8)"
    }
}
