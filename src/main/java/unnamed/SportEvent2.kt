/*
 * Holds one sport event as mutable fields and keeps them up to date in four ways. updateFromMap
 * overwrites fields from a string-keyed map and returns the same instance. mergeFrom fills only
 * the empty fields from another instance. compareTo orders events by their parsed date.
 * writeToParcel and ParcelCreator move the event between Android components through a Parcel, so
 * both must handle the fields in the same order with the same presence flags. competicion and
 * narracion are shared references: a merge can leave two events pointing at one object, and
 * updateFromMap changes that object in place.
 */
package unnamed

import android.text.TextUtils
import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.text.SimpleDateFormat
import com.ue.projects.framework.ueeventosdeportivos.utils.CalendarUtils

/**
 * The defaults 0 for tipoDeporte and periodoId and -1 for codigoDeporteUnificado mean "unset" to
 * mergeFrom. A null value from a parcel does not, so mergeFrom never fills a null in those fields.
 * compareTo declares Any? but casts its argument, so it accepts only another SportEvent2 or null.
 */
open class SportEvent2(
    var competicion: MatchRoundInfo? = null,
    var tipoDeporte: Int? = 0,
    var codigoDeporteUnificado: Int? = -1,
    var id: String? = null,
    var eventoIdApi: String? = null,
    var fecha: String? = null,
    var isDateConfirmed: Boolean = false,
    var sportName: String? = null,
    var name: String? = null,
    var marcador: String? = null,
    var url: String? = null,
    var urlWeb: String? = null,
    var clima: String? = null,
    var pais: String? = null,
    var place: String? = null,
    var matchDay: String? = null,
    var estado: NamedEntry? = null,
    var narracion: NewsArticle? = null,
    var editorialInfoUrlPrevia: String? = null,
    var editorialInfoUrlCronica: String? = null,
    var editorialInfoUrlDirecto: String? = null,
    var canalTv: String? = null,
    var periodo: String? = null,
    var season: String? = null,
    var phase: String? = null,
    var periodoId: Int? = 0,
    var dateUpdatedLocally: Long? = 0L,
    var substitutionsHome: ArrayList<Substitution>? = null,
    var substitutionsAway: ArrayList<Substitution>? = null,
    var isPinned: Boolean = false,
) : Parcelable, Comparable<Any?> {
    /**
     * This is the only constructor that creates narracion. The primary constructor leaves it null,
     * and then updateFromMap skips every narration key through its safe calls.
     */
    constructor(id: String) : this() {
        this.id = id
        this.narracion = NewsArticle()
    }

    /**
     * Only keys present in the map are applied, and a key present with a null value clears a
     * String? field. The two Int keys are cast with as Int, so a null or non-Int value there
     * throws instead of being skipped.
     */
    open fun updateFromMap(map: Map<String, Any?>): SportEvent2 {
        if (map.containsKey(TIPO_DEPORTE)) {
            tipoDeporte = map[TIPO_DEPORTE] as Int
        }

        if (map.containsKey(CODIGO_DEPORTE_UNIFICADO)) {
            codigoDeporteUnificado = map[CODIGO_DEPORTE_UNIFICADO] as Int
        }

        if (map.containsKey(FECHA)) {
            fecha = map[FECHA] as String?
        }

        if (map.containsKey(MATCH_DAY)) {
            matchDay = map[MATCH_DAY] as String?
        }

        if (map.containsKey(PLACE)) {
            place = map[PLACE] as String?
        }

        // NOMBRE fills sportName, not name, so name is set only by the constructor, a parcel or
        // mergeFrom.
        if (map.containsKey(NOMBRE)) {
            sportName = map[NOMBRE] as String?
        }

        // The score comes from the RESULTADO key; marcador is not read from the map under any
        // other key.
        if (map.containsKey(RESULTADO)) {
            marcador = map[RESULTADO] as String?
        }

        if (map.containsKey(URL)) {
            url = map[URL] as String?
        }

        if (map.containsKey(URL_WEB)) {
            urlWeb = map[URL_WEB] as String?
        }
        if (map.containsKey(ESTADO)) {
            estado = map[ESTADO] as NamedEntry?
        }

        if (map.containsKey(CANAL_TV)) {
            canalTv = map[CANAL_TV] as String?
        }

        // This cast is unchecked for the element type, so wrongly typed entries only fail later,
        // where the list is read.
        if (map.containsKey("comentarios")) {
            narracion?.setComments(map["comentarios"] as ArrayList<NamedEntry?>?)
        }

        if (map.containsKey("comentariosLectores")) {
            narracion?.setReaderCommentsUrl(map["comentariosLectores"] as String?)
        }

        if (map.containsKey("infoNoticiaOrigenPrevia")) {
            narracion?.setPreviewJsonUrl(map["infoNoticiaOrigenPrevia"] as String?)
        }

        if (map.containsKey("infoNoticiaOrigenCronica")) {
            narracion?.setChronicleJsonUrl(map["infoNoticiaOrigenCronica"] as String?)
        }
        if (map.containsKey("nombreRedactor")) {
            narracion?.setAuthorName(map["nombreRedactor"] as String?)
        }
        if (map.containsKey("arbitro")) {
            narracion?.setReferee(map["arbitro"] as String?)
        }
        if (map.containsKey("fotoRedactor")) {
            narracion?.setAuthorPhotoUrl(map["fotoRedactor"] as String?)
        }

        // The map's object replaces competicion first, and the group, round, phase and season keys
        // are then applied to that new object. Those four keys are ignored when "competicion" is
        // absent or null.
        if (map.containsKey("competicion")) {
            competicion = map["competicion"] as MatchRoundInfo?
            if (competicion != null) {
                if (map.containsKey("grupo")) {
                    competicion?.setGrupo(map["grupo"] as Team?)
                }
                if (map.containsKey("jornada")) {
                    competicion?.setJornada(map["jornada"] as Jornada?)
                }
                if (map.containsKey("fase")) {
                    competicion?.setFase(map["fase"] as Classification?)
                }
                if (map.containsKey("temporada")) {
                    competicion?.setTemporada(map["temporada"] as String?)
                }
            }
        }
        return this
    }

    /**
     * Returns "" unless competicion has a non-empty id. When the phase id is not in the set below,
     * the label is the phase name joined with the formatted sub-phase. When the phase is null or
     * its id is in the set, the label is matchDay if non-empty, else the round's id, else "".
     * Example: fase id "8", empty matchDay and round id "5" give "5".
     */
    open fun getCompetitionLabel(): String {
        var matchworldcupstageName = ""
        val competicion = competicion
        if (competicion != null && !TextUtils.isEmpty(competicion.id)) {
            val fase = competicion.fase
            val subfase = competicion.subfase
            val subPhaseName = subfase?.name
            val workedsubPhaseName: String
            // A sub-phase named "A" becomes " (A)". A null or empty name becomes "", so nothing is
            // appended.
            workedsubPhaseName =
                if (subPhaseName == null || subPhaseName.isEmpty()) "" else " ($subPhaseName)"
            // phases whose label comes from the match day or the round instead of the phase name
            val matchdaysList =
                HashSet(Arrays.asList("8", "11", "12", "13"))
            // The phase id is compared as a string, so only the exact values "8", "11", "12" and
            // "13" take the match-day branch.
            if (fase != null && !matchdaysList.contains(fase.id)) {
                val firstStep = fase.name
                val joinedName = StringJoiner2.join(firstStep, workedsubPhaseName)
                matchworldcupstageName = joinedName
                return joinedName
            } else {
                // A non-empty matchDay wins over the round id, even when a round is set.
                matchworldcupstageName = if (!matchDay.isNullOrEmpty()) {
                    matchDay ?: ""
                } else {
                    competicion.jornada?.id ?: ""
                }
                return matchworldcupstageName
            }
        }
        return matchworldcupstageName
    }

    /**
     * Fills the fields that are still empty with the values of [other] (a later load of the same
     * event); what this event already holds is kept.
     */
    open fun mergeFrom(other: SportEvent2?) {
        if (other == null) return
        if (TextUtils.isEmpty(id)) id = other.id
        if (TextUtils.isEmpty(eventoIdApi)) eventoIdApi = other.eventoIdApi
        if (TextUtils.isEmpty(fecha)) fecha = other.fecha
        // A true flag is never reset: the result is true if either event has a confirmed date.
        if (!isDateConfirmed) isDateConfirmed = other.isDateConfirmed
        if (TextUtils.isEmpty(name)) name = other.name
        if (TextUtils.isEmpty(marcador)) marcador = other.marcador
        if (TextUtils.isEmpty(url)) url = other.url
        if (TextUtils.isEmpty(urlWeb)) urlWeb = other.urlWeb
        if (TextUtils.isEmpty(clima)) clima = other.clima
        if (TextUtils.isEmpty(pais)) pais = other.pais
        if (TextUtils.isEmpty(place)) place = other.place
        // sportName, dateUpdatedLocally and isPinned are not taken from other and keep this
        // event's values.
        if (TextUtils.isEmpty(matchDay)) matchDay = other.matchDay
        // 0 marks tipoDeporte as unset, -1 codigoDeporteUnificado.
        if (tipoDeporte == 0) tipoDeporte = other.tipoDeporte
        if (codigoDeporteUnificado == -1) codigoDeporteUnificado = other.codigoDeporteUnificado
        // References are assigned, not copied, so after the merge both events share the same
        // competicion, estado, narracion and substitution lists.
        if (competicion == null) competicion = other.competicion
        if (estado == null) estado = other.estado
        if (narracion == null) narracion = other.narracion
        if (TextUtils.isEmpty(editorialInfoUrlPrevia)) editorialInfoUrlPrevia = other.editorialInfoUrlPrevia
        if (TextUtils.isEmpty(editorialInfoUrlCronica)) editorialInfoUrlCronica = other.editorialInfoUrlCronica
        if (TextUtils.isEmpty(editorialInfoUrlDirecto)) editorialInfoUrlDirecto = other.editorialInfoUrlDirecto
        if (TextUtils.isEmpty(canalTv)) canalTv = other.canalTv
        if (TextUtils.isEmpty(periodo)) periodo = other.periodo
        // A periodoId read back from a parcel as null is not 0, so it is not filled here.
        if (periodoId == 0) periodoId = other.periodoId
        if (TextUtils.isEmpty(season)) season = other.season
        if (TextUtils.isEmpty(phase)) phase = other.phase
        if (substitutionsHome == null) substitutionsHome = other.substitutionsHome
        if (substitutionsAway == null) substitutionsAway = other.substitutionsAway
    }

    /** The feed's date format for this date (CalendarUtils), else "dd/MM HH:mm". */
    private fun parseDate(fecha: String): Date {
        val format = CalendarUtils.getDateFormat(fecha, Locale.getDefault())
            ?: SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())
        // An unparseable string throws ParseException, which compareTo catches. With the "dd/MM
        // HH:mm" fallback no year is parsed, so SimpleDateFormat puts the date in 1970.
        return format.parse(fecha)!!
    }

    /**
     * Null arguments and events without a date sort first in ascending order. Two dated events
     * compare by parsed time. If either date fails to parse, the events compare by id, with a null
     * id treated as "". For example, ids "a1" and "b2" order "a1" first.
     */
    override fun compareTo(other: Any?): Int {
        val otherEvent = other as SportEvent2?
        return when {
            otherEvent == null -> 1 // if adversary is a null object , we'll give advantage
            this === otherEvent -> 0 // if we are the 'same' , they are equal
            this.fecha == null && otherEvent.fecha == null -> 0
            this.fecha == null -> -1
            otherEvent.fecha == null -> 1
            else -> try {
                val date: Date = parseDate(this.fecha!!)
                val otherDate: Date = parseDate(otherEvent.fecha!!)
                date.compareTo(otherDate)
            } catch (e: Exception) {
                (this.id ?: "").compareTo(otherEvent.id ?: "")
            }
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in ParcelCreator. Each nullable Int or Long, estado
     * and each substitution list is preceded by a 1 or 0 presence flag. A list writes its size,
     * then one parcelable per element.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also writes the class name, which readParcelable resolves with the class
        // loader passed on the read side.
        dest.writeParcelable(competicion, flags)
        if (tipoDeporte == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(tipoDeporte!!)
        }
        if (codigoDeporteUnificado == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(codigoDeporteUnificado!!)
        }
        dest.writeString(id)
        dest.writeString(eventoIdApi)
        dest.writeString(fecha)
        dest.writeInt(if (isDateConfirmed) 1 else 0)
        dest.writeString(sportName)
        dest.writeString(name)
        dest.writeString(marcador)
        dest.writeString(url)
        dest.writeString(urlWeb)
        dest.writeString(clima)
        dest.writeString(pais)
        dest.writeString(place)
        dest.writeString(matchDay)
        if (estado == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // estado is written inline without a class-name header, so the read side must rebuild
            // it directly with NamedEntry.CREATOR.
            estado!!.writeToParcel(dest, flags)
        }
        dest.writeParcelable(narracion, flags)
        dest.writeString(editorialInfoUrlPrevia)
        dest.writeString(editorialInfoUrlCronica)
        dest.writeString(editorialInfoUrlDirecto)
        dest.writeString(canalTv)
        dest.writeString(periodo)
        dest.writeString(season)
        dest.writeString(phase)
        if (periodoId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(periodoId!!)
        }
        if (dateUpdatedLocally == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dateUpdatedLocally!!)
        }
        if (substitutionsHome == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(substitutionsHome!!.size)
            for (`object` in substitutionsHome!!) dest.writeParcelable(`object`, flags)
        }
        if (substitutionsAway == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(substitutionsAway!!.size)
            for (`object` in substitutionsAway!!) dest.writeParcelable(`object`, flags)
        }
        // isPinned is the last value written and the last read, so a new field must take the same
        // position in both methods.
        dest.writeInt(if (isPinned) 1 else 0)
    }

    /**
     * Kotlin evaluates named arguments in the order they appear at the call site, so the parcel is
     * read in exactly the order listed. Reordering the arguments would desynchronize the reads
     * from writeToParcel.
     */
    class ParcelCreator : Parcelable.Creator<SportEvent2> {
        override fun createFromParcel(parcel: Parcel): SportEvent2 {
            return SportEvent2(
                competicion = parcel.readParcelable(SportEvent2::class.java.classLoader),
                tipoDeporte = if (parcel.readInt() == 0) null else parcel.readInt(),
                codigoDeporteUnificado = if (parcel.readInt() == 0) null else parcel.readInt(),
                id = parcel.readString(),
                eventoIdApi = parcel.readString(),
                fecha = parcel.readString(),
                isDateConfirmed = parcel.readInt() != 0,
                sportName = parcel.readString(),
                name = parcel.readString(),
                marcador = parcel.readString(),
                url = parcel.readString(),
                urlWeb = parcel.readString(),
                clima = parcel.readString(),
                pais = parcel.readString(),
                place = parcel.readString(),
                matchDay = parcel.readString(),
                estado = if (parcel.readInt() == 0) null else NamedEntry.CREATOR.createFromParcel(parcel),
                narracion = parcel.readParcelable(SportEvent2::class.java.classLoader),
                editorialInfoUrlPrevia = parcel.readString(),
                editorialInfoUrlCronica = parcel.readString(),
                editorialInfoUrlDirecto = parcel.readString(),
                canalTv = parcel.readString(),
                periodo = parcel.readString(),
                season = parcel.readString(),
                phase = parcel.readString(),
                periodoId = if (parcel.readInt() == 0) null else parcel.readInt(),
                dateUpdatedLocally = if (parcel.readInt() == 0) null else parcel.readLong(),
                substitutionsHome =  if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size follows the presence flag and presizes the list. Each element is
                    // then read as a parcelable, mirroring the loop in writeToParcel.
                    val subsize = parcel.readInt()
                    val list = ArrayList<Substitution>(subsize)
                    for (i in 0 until subsize) {
                        list.add(parcel.readParcelable<Substitution>(SportEvent2::class.java.classLoader) as Substitution)
                    }
                    list
                },
                substitutionsAway = if (parcel.readInt() == 0) {
                    null
                } else {
                    val subsize = parcel.readInt()
                    val list = ArrayList<Substitution>(subsize)
                    for (i in 0 until subsize) {
                        list.add(parcel.readParcelable<Substitution>(SportEvent2::class.java.classLoader) as Substitution)
                    }
                    list
                },
                isPinned = parcel.readInt() != 0,
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of nulls of the requested size for the
         * framework to fill.
         */
        override fun newArray(size: Int): Array<SportEvent2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * These are the map keys that updateFromMap looks up. Their string values must match the
     * feed's keys exactly, including case and hyphens.
     */
    companion object {
        const val ID: String = "id"
        const val EVENTO_ID: String = "idapisportevent"
        const val FECHA: String = "fecha"
        const val NOMBRE: String = "nombre"
        const val MARCADOR: String = "marcador"
        const val TIPO_DEPORTE: String = "tipodeporte"
        const val URL: String = "enlace"
        const val URL_WEB: String = "pathDirecto"
        const val ESTADO: String = "estado"
        const val RESULTADO: String = "resultado"
        const val EVENTO: String = "evento"
        const val CLIMA: String = "tiempo-atmosferico"
        const val CODIGO_DEPORTE_UNIFICADO: String = "codigoDeporteUnificado"
        const val CANAL_TV: String = "tv"
        const val PAIS: String = "pais"
        const val MATCH_DAY: String = "matchDay"
        const val PLACE: String = "lugar"


        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * framework looks for the creator when it rebuilds a SportEvent2.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SportEvent2> = SportEvent2.ParcelCreator()
    }
}
