/*
 * Extends `MatchDetails` with a match's link URLs, stadium, home and away goal lists and lineup,
 * and makes the record `Parcelable`. `updateFromMap2` first runs the inherited `populate`, then
 * overwrites fields only for keys the map contains and appends goals, sorting each one into the
 * home or away list by comparing its team id with the two teams' ids. `writeToParcel` and
 * `MatchDetailsCreator.createFromParcel` share one layout: four strings, the home list, the away
 * list, then the lineup, so any change to one side must be made to the other in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class MatchDetails2 : MatchDetails, Parcelable {
    var estadisticasUrl: String? = null
    var alineacionesUrl: String? = null
        /**
         * Only code in this class can assign it, through the seven-argument constructor or
         * `updateFromMap2`.
         */
        private set
    var resumenUrl: String? = null
    var estadio: String? = null
    /**
     * Both lists start empty, but the seven-argument constructor can set them to null, in which
     * case goals added by `updateFromMap2` are skipped by the `?.` calls.
     */
    var golesLocal: ArrayList<TeamEventParcel?>? = ArrayList()
    var golesVisitante: ArrayList<TeamEventParcel?>? = ArrayList()
    var alineacion: LineupData? = null

    /**
     * Used by `createFromParcel`; its parameter order equals the parcel's read order.
     */
    constructor(
        estadisticas: String?,
        alineaciones: String?,
        resumen: String?,
        estadio: String?,
        golesLocal: ArrayList<TeamEventParcel?>?,
        golesVisitante: ArrayList<TeamEventParcel?>?,
        alineacion: LineupData?,
    ) {
        estadisticasUrl = estadisticas
        alineacionesUrl = alineaciones
        resumenUrl = resumen
        this.estadio = estadio
        this.golesLocal = golesLocal
        this.golesVisitante = golesVisitante
        this.alineacion = alineacion
    }

    constructor() : super()

    /**
     * Sets only the inherited id and team rows; URLs and lineup stay null and goal lists empty.
     */
    constructor(id: String?, local: StandingsRow?, visitante: StandingsRow?) : super() {
        this.id = id
        this.local = local
        this.visitante = visitante
    }

    override fun updateFromMap(map: Map<String, Any?>): SportEvent2 {
        throw NullPointerException()
    }

    fun updateFromMap2(map: HashMap<String, Any?>) {
        // Runs before the checks below, so any key handled both here and by `populate` ends with
        // the value set here.
        populate(map)
        if (map.isNotEmpty()) {
            // A key present with a null value clears the field, because `containsKey` is tested
            // rather than a non-null value.
            if (map.containsKey(ESTADISTICAS)) {
                estadisticasUrl = map[ESTADISTICAS] as String?
            }
            if (map.containsKey(ALINEACIONES)) {
                alineacionesUrl = map[ALINEACIONES] as String?
            }
            if (map.containsKey(ESTADIO)) {
                estadio = map[ESTADIO] as String?
            }
            if (map.containsKey(URL_WEB)) {
                urlWeb = map[URL_WEB] as String?
            }
            if (map.containsKey(ESCUDO_LOCAL)) {
                // Skipped when `local` is null.
                local?.setEscudo(map[ESCUDO_LOCAL] as String?)
            }
            if (map.containsKey(ESCUDO_VISITANTE)) {
                visitante?.setEscudo(map[ESCUDO_VISITANTE] as String?)
            }
            if (map.containsKey(RESUMEN)) {
                resumenUrl = map[RESUMEN] as String?
            }
            if (map.containsKey(GOLES)) {
                // A value that is not an `ArrayList` yields null and all goals are ignored;
                // element types are not checked by this cast.
                val goles = map[GOLES] as? ArrayList<HashMap<String, Any>>
                if (goles != null) {
                    for (gol in goles) {
                        // Entries without "id" are skipped entirely.
                        if (gol.containsKey("id")) {
                            val evento = TeamEventParcel(gol["id"] as String?)
                            if (gol.containsKey("jugador")) {
                                evento.jugadorNombre = gol["jugador"] as String?
                            }
                            if (gol.containsKey("minuto")) {
                                // The value must be a boxed `Int`; a `Long` or `String` throws
                                // `ClassCastException`.
                                evento.minuto = gol["minuto"] as Int
                            }
                            if (gol.containsKey("parte")) {
                                evento.parte = gol["parte"] as Int
                            }
                            if (gol.containsKey("resultadoparcial")) {
                                evento.resultadoParcial = gol["resultadoparcial"] as String?
                            }
                            // Goals are appended, so calling this twice with the same map adds
                            // each goal twice. A goal with no "equipo", or one matching neither
                            // team, is dropped. `TextUtils.equals` treats two nulls as equal, so a
                            // null "equipo" lands in the home list when the home id is also null.
                            if (gol.containsKey("equipo")) {
                                val team = gol["equipo"] as String?
                                if (TextUtils.equals(team, local?.getId())) {
                                    golesLocal?.add(evento)
                                } else if (TextUtils.equals(team, visitante?.getId())) {
                                    golesVisitante?.add(evento)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(estadisticasUrl)
        dest.writeString(alineacionesUrl)
        dest.writeString(resumenUrl)
        dest.writeString(estadio)
        // Each list is written with a presence flag, then its size, then a null flag per element
        if (golesLocal == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(golesLocal!!.size)
            for (golLocal in golesLocal!!) {
                if (golLocal != null) {
                    dest.writeInt(1)
                    golLocal.writeToParcel(dest, flags)
                } else {
                    dest.writeInt(0)
                }
            }
        }
        if (golesVisitante == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(golesVisitante!!.size)
            for (golVisitante in golesVisitante!!) {
                if (golVisitante != null) {
                    dest.writeInt(1)
                    golVisitante.writeToParcel(dest, flags)
                } else {
                    dest.writeInt(0)
                }
            }
        }
        // `writeParcelable` records the class name before the contents, so the reader needs a
        // class loader that can load `LineupData`.
        dest.writeParcelable(alineacion, flags)
    }

    class MatchDetailsCreator : Parcelable.Creator<MatchDetails2> {
        override fun createFromParcel(input: Parcel): MatchDetails2 {
            // Kotlin evaluates the arguments left to right, so the reads run in the same order
            // `writeToParcel` wrote them.
            return MatchDetails2(
                input.readString(),
                input.readString(),
                input.readString(),
                input.readString(),
                if (input.readInt() == 0) null else input.run {
                    // Read only when the presence flag was nonzero; a 0 flag gives a null list
                    // rather than an empty one.
                    val size = input.readInt()
                    val list = ArrayList<TeamEventParcel?>(size)
                    for (i in 0 until size) {
                        // A 0 element flag restores a null entry at that position, keeping indexes
                        // equal to those written.
                        if (input.readInt() == 0) {
                            list
                                .add(null)
                        } else {
                            list
                                .add(TeamEventParcel.CREATOR.createFromParcel(this))
                        }
                    }
                    list
                },
                if (input.readInt() == 0) null else input.run {
                    val size = input.readInt()
                    val list = ArrayList<TeamEventParcel?>(size)
                    for (i in 0 until size) {
                        if (input.readInt() == 0) {
                            list
                                .add(null)
                        } else {
                            list
                                .add(TeamEventParcel.CREATOR.createFromParcel(this))
                        }
                    }
                    list
                },
                input.readParcelable<Parcelable>(MatchDetails2::class.java.classLoader) as LineupData?
            )
        }

        override fun newArray(size: Int): Array<MatchDetails2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val ESTADISTICAS = "estadisticas"
        const val ALINEACIONES = "alineaciones"
        const val ESTADIO = "estadio"
        const val URL_WEB = "enlaceDirecto"
        const val CANAL_TV = "tv"
        const val RESUMEN = "resumen"
        const val GOLES = "goles"
        const val GOL = "gol"
        const val ESCUDO_LOCAL = "escudoLocal"
        const val ESCUDO_VISITANTE = "escudoVisitante"
        @JvmField
        val CREATOR: Parcelable.Creator<MatchDetails2> = MatchDetailsCreator()
    }
}
