/*
 * Holds one lottery draw result as a mutable data class, plus a set of string constants with
 * snake-case field names. Only fechaSorteo and diaSemana must be given. Every other property has a
 * default, so a draw can be built with two arguments and filled in later.
 */
package com.gi.elmundo.main.datatypes.loterias

/**
 * As a data class, its equals, hashCode, toString and copy use every constructor property, nested
 * lists and objects included. copy is shallow, so a copied draw shares the same escrutinio and
 * partidos lists. The four Euromillones fields default to null, while the other nullable ones
 * default to an empty string, an empty list or a fresh instance.
 */
data class LoteriaGanador(
    var id: String? = "",
    var fechaSorteo: String,
    var diaSemana: String,
    var gameId: String? = "",
    var anyo: String? = "",
    var nombre: String? = "",
    var lugar: String? = "",
    var num_sorteo:String? = "",
    var premioBote: String? = "",
    var cdc: String? = "",
    var apuestas: String? = "",
    var recaudacion: String? = "",
    var combinacion: CombinacionLoteria? = CombinacionLoteria(),
    var reintegroPremio: String? = "",
    var combinacionPremio: String? = "",
    var premios: String? = "",
    var fondo_bote: String? = "",
    var escrutinio: List<EscrutinioGanador>? = arrayListOf(),
    var millonEuromillones: MillonEuromillones? = null,
    var escrutinioMillonEuromillones: EscrutinioMillonEuromillones? = null,
    var lluviaEuromillones: MillonEuromillones? = null,
    var escrutinioLluviaEuromillones: EscrutinioMillonEuromillones? = null,
    var tenthPrice: String? = "",
    var jocker: JokerLoteria? = JokerLoteria(),
    var escrutinioJoker: List<EscrutinioGanador>? =  arrayListOf(),
    var partidos: List<PartidoLoteria>? = arrayListOf(),
    var temporada: String? = "",
    var jornada: String? = "",
    var elige8: String? = ""
) {
    /**
     * The values do not always match the property names: ID is "id_sorteo" for id, and JOKER is
     * "joker" for jocker. TENTHPRICE keeps camel case, unlike the rest.
     */
    companion object {
        const val ID = "id_sorteo"
        const val GAME_ID = "game_id"
        const val ANYO = "anyo"
        const val NOMBRE = "nombre"
        const val LUGAR = "lugar"
        const val FECHA_SORTEO = "fecha_sorteo"
        const val DIA_SEMANA = "dia_semana"
        const val NUM_SORTEO = "num_sorteo"
        const val PREMIO_BOTE = "premio_bote"
        const val FONDO_BOTE = "fondo_bote"
        const val CDC= "cdc"
        const val APUESTAS= "apuestas"
        const val RECAUDACION = "recaudacion"
        const val COMBINACION= "combinacion"
        const val ESCRUTINIO= "escrutinio"
        const val PREMIOS = "premios"
        const val JOKER= "joker"
        const val LLUVIA= "lluvia"
        const val REINTEGROS= "reintegros"
        const val ESCRUTINIO_JOKER= "escrutinio_joker"
        const val MILLON= "millon"
        const val TENTHPRICE= "tenthPrice"
        const val ESCRUTINIOMILLON= "escrutinio_millon"
        const val ESCRUTINIOLLUVIA= "escrutinio_lluvia"
        const val PARTIDOS= "partidos"
        const val TEMPORADA = "temporada"
        const val JORNADA = "jornada"
        const val ELIGE8 = "elige8"

    }
}
