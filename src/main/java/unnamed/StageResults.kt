/*
 * Holds a cycling stage's results list, general classification and city on top of DistanceData,
 * and moves them through an Android Parcel. applyMap first lets the superclass read a key/value
 * map and then fills in this class's own fields from it. CREATOR rebuilds an instance by reading
 * the parcel in exactly the order writeToParcel wrote it.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class StageResults(var resultados: ArrayList<Cyclist>? = null,
                   var clasificacionGeneral: ArrayList<Cyclist>? = null,
                   var ciudad: String? = null) : DistanceData(), Parcelable {

    constructor(id: String) : this() {
        this.id = id
    }

    override fun getCompetitionLabel(): String {
        // Falls back to the superclass label when the city is null or empty, and otherwise returns
        // the city.
        return if (ciudad.isNullOrEmpty()) {
            super.getCompetitionLabel()
        } else ciudad!!
    }

    override fun describeContents(): Int {
        return 0
    }

    fun applyMap(map: HashMap<String, Any?>) {
        // Superclass fields are read first. The keys below then override only the fields whose key
        // is present, and a present key with a null value sets that field to null.
        super.updateFromMap(map)

        if (map.containsKey(ETAPA)) {
            sportName = map[ETAPA] as String?
        }

        if (map.containsKey(RESULTADOS)) {
            // Only the list type is checked at runtime by this cast, not the type of its elements.
            resultados = map[RESULTADOS] as ArrayList<Cyclist>?
        }
        if (map.containsKey(CLASIFICACION)) {
            clasificacionGeneral = map[CLASIFICACION] as ArrayList<Cyclist>?
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size and items
        val resultados = this.resultados
        if (resultados == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resultados.size)
            for (cyclist in resultados) {
                parcel.writeParcelable(cyclist, flags)
            }
        }
        val clasificacionGeneral = this.clasificacionGeneral
        if (clasificacionGeneral == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clasificacionGeneral.size)
            for (cyclist in clasificacionGeneral) {
                parcel.writeParcelable(cyclist, flags)
            }
        }
        // Only these three fields are written. Values held by the superclass, such as id, are not
        // part of this parcel and are not restored by CREATOR.
        parcel.writeString(ciudad)
    }

    override fun updateFromMap(map: Map<String, Any?>): SportEvent2 {
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StageResults> = object : Parcelable.Creator<StageResults> {
            override fun createFromParcel(parcel: Parcel): StageResults {
                val resultados: ArrayList<Cyclist>?
                if (parcel.readInt() == 0) {
                    resultados = null
                } else {
                    val size = parcel.readInt()
                    resultados = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        // A null item read back is skipped, so the list can end up shorter than
                        // the written size, while the loop still consumes exactly size entries.
                        parcel.readParcelable<Cyclist>(StageResults::class.java.classLoader)?.let { resultados.add(it) }
                        index++
                    }
                }
                var clasificacionGeneral: ArrayList<Cyclist>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<Cyclist>(size)
                    var index = 0
                    while (index != size) {
                        parcel.readParcelable<Cyclist>(StageResults::class.java.classLoader)?.let { list.add(it) }
                        index++
                    }
                    clasificacionGeneral = list
                }
                val ciudad = parcel.readString()
                return StageResults(resultados, clasificacionGeneral, ciudad)
            }

            override fun newArray(size: Int): Array<StageResults?> {
                return arrayOfNulls(size)
            }
        }

        final const val ETAPA = "etapa"
        final const val RESULTADOS = "resultados"
        final const val CLASIFICACION = "clasificacion"
        final const val RESULTADO = "resultado"
    }
}
