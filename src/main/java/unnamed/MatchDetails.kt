/*
 * Holds one match's two teams, scores and sub-scores, referee, preview status and betting odds,
 * and passes them between components as a Parcelable. Values arrive through the constructors, the
 * setters, or populate, which reads a key/value map. populate lets the parent class fill its
 * shared fields first, then copies only the keys present in the map, so absent keys leave earlier
 * values as they were. writeToParcel and CREATOR must agree on field order: the two teams, a
 * presence flag with the optional preview status, and then ten strings. The companion constants
 * hold the same key strings that populate uses as literals.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.HashMap

open class MatchDetails : SportEvent2, Parcelable {
    var local: Team2? = null
    var visitante: Team2? = null
    var resultadoLocal: String? = null
    var subResultadoLocal: String? = null
    var resultadoVisitante: String? = null
        set(resultadoVisitante) {
            field = resultadoVisitante
            return
        }
    var subResultadoVisitante: String? = null
        set(subResultado) {
            field = subResultado
            return
        }
    /**
     * Nullable and starting at 0, this is the only field parcelled with a presence flag, so a null
     * value survives the round trip.
     */
    private var previewStatus: Int? = 0
    private var arbitro: String? = null
    var cuotaLocal: String? = null
    var cuotaEmpate: String? = null
    var cuotaVisitante: String? = null
    var cuotasLink: String? = null
    var classname: String? = null

    /**
     * Leaves every field null except previewStatus, which starts at 0.
     */
    constructor()

    /**
     * Sets the inherited id along with the two teams, while scores, odds and referee stay null.
     */
    constructor(id: String?, local: Team2?, visitante: Team2?) {
        this.id = id
        this.local = local
        this.visitante = visitante
    }

    /**
     * CREATOR uses this constructor, and its parameter order is the order in which fields are read
     * back from the parcel; the inherited id is not set here.
     */
    constructor(
        local: Team2?,
        visitante: Team2?,
        previewStatus: Int?,
        resultadoLocal: String?,
        subResultadoLocal: String?,
        resultadoVisitante: String?,
        subResultadoVisitante: String?,
        arbitro: String?,
        cuotaLocal: String?,
        cuotaEmpate: String?,
        cuotaVisitante: String?,
        cuotasLink: String?,
        classname: String?
    ) {
        this.local = local
        this.visitante = visitante
        this.previewStatus = previewStatus
        this.resultadoLocal = resultadoLocal
        this.subResultadoLocal = subResultadoLocal
        this.resultadoVisitante = resultadoVisitante
        this.subResultadoVisitante = subResultadoVisitante
        this.arbitro = arbitro
        this.cuotaLocal = cuotaLocal
        this.cuotaEmpate = cuotaEmpate
        this.cuotaVisitante = cuotaVisitante
        this.cuotasLink = cuotasLink
        this.classname = classname
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(local, flags)
        dest.writeParcelable(visitante, flags)
        // A 0/1 flag goes first so that null can be told apart from a stored number; for example
        // status 2 is written as 1 then 2, and null as a single 0.
        if (previewStatus == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(previewStatus!!)
        }
        // The strings follow in the order in which CREATOR passes them to the full constructor, so
        // reordering either side shifts every later field.
        dest.writeString(resultadoLocal)
        dest.writeString(subResultadoLocal)
        dest.writeString(resultadoVisitante)
        dest.writeString(subResultadoVisitante)
        dest.writeString(arbitro)
        dest.writeString(cuotaLocal)
        dest.writeString(cuotaEmpate)
        dest.writeString(cuotaVisitante)
        dest.writeString(cuotasLink)
        dest.writeString(classname)
    }

    /**
     * Nothing written to the parcel needs special content flags, so 0 is reported.
     */
    final override fun describeContents(): Int {
        return 0
    }

    fun getPreviousStatus(): Int? {
        return previewStatus
    }

    fun setArbitro(arbitro: String?) {
        this.arbitro = arbitro
    }

    /**
     * Always throws; map data goes through populate instead, which reaches the parent
     * implementation through super.
     */
    override fun updateFromMap(data: Map<String, Any?>): SportEvent2 {
        throw NullPointerException()
    }

    open fun populate(data: Map<String, Any?>): MatchDetails {
        super.updateFromMap(data)
        // Each key is copied only when present, so a missing key keeps the current value, while a
        // key present with a null value sets the field to null.
        if (data.containsKey("resultadolocal")) resultadoLocal = data["resultadolocal"] as String?
        if (data.containsKey("resultadovisitante")) resultadoVisitante = data["resultadovisitante"] as String?
        if (data.containsKey("arbitro")) arbitro = data["arbitro"] as String?
        if (data.containsKey("previacronica")) previewStatus = data["previacronica"] as Int
        // Odds come as a nested map; a null nested map leaves all four odds fields unchanged, and
        // each odd is copied only when its own key is present.
        if (data.containsKey("cuotas")) {
            val cuotas = data["cuotas"] as HashMap<String, Any>?
            if (cuotas != null && cuotas.containsKey("local")) cuotaLocal = cuotas["local"] as String?
            if (cuotas != null && cuotas.containsKey("empate")) cuotaEmpate = cuotas["empate"] as String?
            if (cuotas != null && cuotas.containsKey("visitante")) cuotaVisitante = cuotas["visitante"] as String?
            if (cuotas != null && cuotas.containsKey("enlace")) cuotasLink = cuotas["enlace"] as String?
        }
        // When the direct link is present, it overwrites the inherited url field.
        if (data.containsKey("enlaceDirecto")) url = data["enlaceDirecto"] as String?
        return this
    }

    companion object {
        const val EQUIPO_LOCAL =
            "equipolocal"
        const val EQUIPO_VISITANTE =
            "equipovisitante"
        const val RESULTADO_LOCAL =
            "resultadolocal"
        const val RESULTADO_VISITANTE =
            "resultadovisitante"
        const val ARBITRO = "arbitro"
        const val PREVIA_CRONICA =
            "previacronica"
        const val CUOTAS = "cuotas"
        const val CUOTAS_LOCAL = "local"
        const val CUOTAS_EMPATE = "empate"
        const val CUOTAS_VISITANTE = "visitante"
        const val CUOTAS_LINK = "enlace"
        const val CUOTAS_LINK_URL = "url"
        const val ENLACE_DIRECTO =
            "enlaceDirecto"

        @JvmField
        val CREATOR: Parcelable.Creator<MatchDetails> =
            object : Parcelable.Creator<MatchDetails> {
                // Reads in write order: both teams with this class's class loader, then the flag
                // and optional status, then the ten strings; the flag is read before the status
                // because Kotlin evaluates arguments left to right.
                override fun createFromParcel(source: Parcel): MatchDetails {
                    return MatchDetails(
                        source.readParcelable<Team2>(MatchDetails::class.java.classLoader),
                        source.readParcelable<Team2>(MatchDetails::class.java.classLoader),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )
                }

                override fun newArray(size: Int): Array<MatchDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
