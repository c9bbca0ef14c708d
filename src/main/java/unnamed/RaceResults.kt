/*
 * Race result model built on SportEvent2. updateFromMap overwrites fields from a parsed map, key
 * by key. mergeRaceFrom fills only the fields that are still empty from another instance.
 * writeToParcel and RaceResultsCreator carry just the nine constructor fields, so inherited fields
 * such as id, sportName or phase come back at their defaults after a parcel round trip. Each list
 * is written as a presence flag, then a size, then its elements, and the creator must read
 * everything in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class RaceResults(
    tiemposUrl: String? = null,
    vueltaActual: String? = null,
    vueltaTotal: String? = null,
    circuito: String? = null,
    classificationType: String? = null,
    classificationTypeId: String? = null,
    resultados: ArrayList<RaceDriver>? = null,
    clasificacionGeneral: ArrayList<RaceDriver>? = null,
    clasificacionEquipos: ArrayList<Rider>? = null
) : SportEvent2(), Parcelable {

    /**
     * Set from the TIEMPOS key in updateFromMap.
     */
    var tiemposUrl: String? = tiemposUrl

    var vueltaActual: String? = vueltaActual
    var vueltaTotal: String? = vueltaTotal
    @JvmField
    var circuito: String? = circuito
    @JvmField
    var classificationType: String? = classificationType
    @JvmField
    var classificationTypeId: String? = classificationTypeId
    var resultados: ArrayList<RaceDriver>? = resultados

    /**
     * The private setter means only updateFromMap and mergeRaceFrom in this class change this
     * list.
     */
    var clasificacionGeneral: ArrayList<RaceDriver>? = clasificacionGeneral
        private set
    var clasificacionEquipos: ArrayList<Rider>? = clasificacionEquipos
        private set

    /**
     * Builds an empty result that carries only the inherited id.
     */
    constructor(id: String) : this(null, null, null, null, null, null, null, null, null) {
        this.id = id
    }

    /**
     * super runs first, then only the keys present in the map override it. A present key whose
     * value is null sets the field to null. A value of the wrong runtime type makes the as cast
     * throw ClassCastException.
     */
    override fun updateFromMap(resultsJson: Map<String, Any?>): SportEvent2 {
        super.updateFromMap(resultsJson)
        if (resultsJson.containsKey(CARRERA)) {
            sportName = resultsJson[CARRERA] as String?
        }
        if (resultsJson.containsKey(CIRCUITO_XML_DIRECTO)) {
            circuito = resultsJson[CIRCUITO_XML_DIRECTO] as String?
        }

        if (resultsJson.containsKey(TIEMPOS)) {
            tiemposUrl = resultsJson[TIEMPOS] as String?
        }

        if (resultsJson.containsKey(RESULTADOS)) {
            // Because of erasure, this cast only checks that the value is an ArrayList. Elements
            // of another type fail later, when they are read as RaceDriver.
            resultados = resultsJson[RESULTADOS] as ArrayList<RaceDriver>?
        }
        if (resultsJson.containsKey(CLASIFICACION_PILOTOS)) {
            clasificacionGeneral = resultsJson[CLASIFICACION_PILOTOS] as ArrayList<RaceDriver>?
        }
        if (resultsJson.containsKey(CLASIFICACION_EQUIPOS)) {
            clasificacionEquipos = resultsJson[CLASIFICACION_EQUIPOS] as ArrayList<Rider>?
        }
        // NOMBRE_FASE is the same "nombre" string as CIRCUITO_NOMBRE, and here it feeds phase.
        if (resultsJson.containsKey(NOMBRE_FASE)) {
            phase = resultsJson[NOMBRE_FASE] as String?
        }
        return this
    }

    override fun getCompetitionLabel(): String {
        // Last part of the ", "-separated name, ignoring trailing empty parts
        val parts = (name ?: "").split(", ".toRegex()).dropLastWhile { it.isEmpty() }
        // For example, the name "Gran Premio, Carrera" splits into two parts and returns
        // "Carrera". A name with no ", " gives one part and falls back to classificationType. A
        // null name becomes "", whose single empty part is dropped, leaving size 0.
        return if (parts.size > 1) {
            parts[parts.size - 1]
        } else if (!TextUtils.isEmpty(classificationType)) {
            classificationType!!
        } else super.getCompetitionLabel()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tiemposUrl)
        dest.writeString(vueltaActual)
        dest.writeString(vueltaTotal)
        dest.writeString(circuito)
        dest.writeString(classificationType)
        dest.writeString(classificationTypeId)

        // A null list writes only 0. An empty list writes 1 and then 0, so null and empty stay
        // distinct after the round trip. writeParcelable stores each element's class name ahead of
        // its contents.
        if (resultados == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(resultados!!.size)
            resultados!!.forEach { dest.writeParcelable(it, flags) }
        }

        // Same flag, size and elements layout as resultados.
        if (clasificacionGeneral == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(clasificacionGeneral!!.size)
            clasificacionGeneral!!.forEach { dest.writeParcelable(it, flags) }
        }

        if (clasificacionEquipos == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(clasificacionEquipos!!.size)
            clasificacionEquipos!!.forEach { dest.writeParcelable(it, flags) }
        }

    }

    /** Fills the fields that are still empty with the values of [other]. */
    fun mergeRaceFrom(other: RaceResults) {
        // The parent merge runs first. Every check after it keeps this object's value and copies
        // from other only when the field counts as unset.
        super.mergeFrom(other)
        if (TextUtils.isEmpty(sportName)) sportName = other.sportName
        if (TextUtils.isEmpty(id)) id = other.id
        if (TextUtils.isEmpty(fecha)) fecha = other.fecha
        if (TextUtils.isEmpty(pais)) pais = other.pais
        if (TextUtils.isEmpty(circuito)) circuito = other.circuito
        // Both classification lists are replaced when they are null or empty, but resultados below
        // is replaced only when it is null, so an empty resultados list is kept.
        if (clasificacionEquipos.isNullOrEmpty()) clasificacionEquipos =
            other.clasificacionEquipos
        if (clasificacionGeneral.isNullOrEmpty()) clasificacionGeneral =
            other.clasificacionGeneral
        if (resultados == null) resultados = other.resultados
        if (TextUtils.isEmpty(tiemposUrl)) tiemposUrl = other.tiemposUrl
        if (TextUtils.isEmpty(vueltaActual)) vueltaActual = other.vueltaActual
        if (TextUtils.isEmpty(vueltaTotal)) vueltaTotal = other.vueltaTotal
        if (TextUtils.isEmpty(clima)) clima = other.clima
        // -1 and, further down, tipoDeporte 0 are the values treated as unset here.
        if (codigoDeporteUnificado == -1) codigoDeporteUnificado = other.codigoDeporteUnificado
        if (estado == null) estado = other.estado
        if (TextUtils.isEmpty(marcador)) marcador = other.marcador
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for the
        // mergeFrom call.
        val narracion = this.narracion
        if (narracion == null) this.narracion = other.narracion else narracion.mergeFrom(other.narracion)
        if (TextUtils.isEmpty(phase)) phase = other.phase
        if (TextUtils.isEmpty(pais)) pais = other.pais
        if (tipoDeporte == 0) tipoDeporte = other.tipoDeporte
        if (TextUtils.isEmpty(url)) url = other.url
        if (TextUtils.isEmpty(urlWeb)) urlWeb = other.urlWeb


    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RaceResults> =
            RaceResultsCreator()

        /**
         * Map keys for the current and total lap counts.
         */
        const val VUELTA_ACTUAL: String = "vuelta-actual"
        const val VUELTA_TOTAL: String = "vueltas-totales"

        const val RESULTADO: String = "resultado"
        const val FASE: String = "id-prueba"
        /**
         * The ID_ESTADO_* and ESTADO_PILOTO_* codes reuse the same strings; for example,
         * ID_ESTADO_LIBRES4 and ESTADO_PILOTO_AVERIA are both "4". A code string alone does not
         * show which set it belongs to.
         */
        const val ID_ESTADO_PARRILLA: String = "2"
        const val ID_ESTADO_LIBRES2: String = "5"
        const val ID_ESTADO_CARRERA: String = "1"

        const val ESTADO_PILOTO_DESCALIFICADO: String = "2"
        const val PILOTOS: String = "pilotos"
        const val ID_ESTADO_LIBRES1: String = "3"
        const val ID_ESTADO_LIBRES3: String = "6"
        const val ID_ESTADO_LIBRES4: String = "4"
        const val ESTADO_PILOTO_AVERIA: String = "4"
        const val ESTADO_PILOTO_ACCIDENTE: String = "5"
        const val ESTADO_PILOTO_SALIDA: String = "6"
        const val ID_ESTADO_CALIFICACION: String = "19"
        const val ESTADO_PILOTO_ABANDONO_DESCONOCIDO: String = "3"
        const val ESTADO_PILOTO_NO_COMENZADO: String = "7"

        const val GRUPO: String =
            "grupo"

        const val CIRCUITO_JSON: String =
            "circuito"

        const val CIRCUITO_NOMBRE: String = "nombre" //Nombre propio con el nombre del circuito
        const val CIRCUITO_XML_DIRECTO: String = "nombreCircuitoCarrera"

        const val TIEMPOS: String = "tiemposDirecto"
        const val RESULTADOS: String = "resultados"
        const val CLASIFICACION_PILOTOS: String =
            "clasificacionPilotos" // clasificacion general de los pilotos

        const val CLASIFICACION_EQUIPOS: String = "clasificacionEquipos"
        const val ES_DIRECTO: String = "esDirecto"
        const val NOMBRE_CLASIFICACION: String = "nombreClasificacion"
        /**
         * The JSON key carrying the classification type.
         */
        const val CLASIF_JSON: String = "classificationType"

        const val CARRERA: String = "carrera"
        const val PAIS: String = "flagV2"
        const val NOMBRE_FASE: String = "nombre"
        const val CLASIFICACION: String = "clasificacion"
    }

    class RaceResultsCreator : Parcelable.Creator<RaceResults> {
        /**
         * readParcelable returns a nullable value, so each list is built with nullable elements
         * and then cast to the non-null element type. The suppression covers that cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RaceResults {
            val tiemposUrl = parcel.readString()
            val vueltaActual = parcel.readString()
            val vueltaTotal = parcel.readString()
            val circuito = parcel.readString()
            val classificationType = parcel.readString()
            val classificationTypeId = parcel.readString()

            // The read order mirrors writeToParcel: six strings, then three flag, size and
            // elements blocks.
            val resultados = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Pre-sizing to the written count avoids regrowing the list while its elements are
                // read.
                val list = ArrayList<RaceDriver?>(size)
                repeat(size) {
                    // RaceResults' class loader resolves the element class name that
                    // writeParcelable stored.
                    list.add(parcel.readParcelable<RaceDriver>(RaceResults::class.java.classLoader))
                }
                list as ArrayList<RaceDriver>
            }

            val clasificacionGeneral = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<RaceDriver?>(size)
                repeat(size) {
                    list.add(parcel.readParcelable<RaceDriver>(RaceResults::class.java.classLoader))
                }
                list as ArrayList<RaceDriver>
            }

            val clasificacionEquipos = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Rider?>(size)
                repeat(size) {
                    list.add(parcel.readParcelable<Rider>(RaceResults::class.java.classLoader))
                }
                list as ArrayList<Rider>
            }

            // Only the primary constructor is used, so inherited SportEvent2 fields keep their
            // defaults.
            return RaceResults(
                tiemposUrl,
                vueltaActual,
                vueltaTotal,
                circuito,
                classificationType,
                classificationTypeId,
                resultados,
                clasificacionGeneral,
                clasificacionEquipos
            )
        }

        /**
         * Required by Parcelable.Creator, this returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<RaceResults?> {
            return arrayOfNulls(size)
        }

    }
}
