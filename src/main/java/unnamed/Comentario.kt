/*
 * Holds a record made of string fields, a Person, a list of ContentBlock and two flags, and
 * flattens it to and from an Android Parcel. writeToParcel and ParcelCreator.createFromParcel must
 * visit the fields in exactly the same order, because a Parcel is read back positionally. The
 * nullable Boolean and the nullable list are each preceded by a presence int, so a null value
 * survives the round trip.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class Comentario(
    var id: String? = null,
    var icono: String? = null,
    var hora: String? = null,
    var narrador: Person? = null,
    var isShowComentarista: Boolean? = false,
    var texto: MutableList<ContentBlock>? = null,
    var isDestacado: Boolean = false,
    var isPinned: Boolean = false,
    var type: String? = null
) : Parcelable {

    /**
     * Builds an entry from an id alone; every other field gets the same value as the primary
     * constructor's default.
     */
    constructor(id: String) : this(id, null, null, null, false, null, false, false, null)

    companion object {
        const val COMENTARIOS = "comentarios"
        const val COMENTARIO = "comentario"
        const val TEXTO = "texto"
        const val ID = "id"
        const val ICONO = "icono"
        const val MINUTO = "minuto"

        // @JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism
        // looks up by name when unparcelling.
        @JvmField
        val CREATOR: Parcelable.Creator<Comentario> = ParcelCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.icono)
        dest.writeString(this.hora)
        dest.writeParcelable(this.narrador, flags)
        // A nullable Boolean is written as a presence int and then its value: null writes 0, true
        // writes 1 then 1, and false writes 1 then 0.
        if (this.isShowComentarista == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isShowComentarista == true) 1 else 0)
        }
        if (this.texto == null) {
            dest.writeInt(0)
        } else {
            // The reader expects a non-zero marker, then the element count, then the elements, so
            // beginList has to write that header before this loop writes each block.
            val iterator: Iterator<*> = ParcelUtils2.beginList(dest, this.texto, 1)
            while (iterator.hasNext()) {
                val item = iterator.next() as Parcelable
                dest.writeParcelable(item, flags)
            }
        }
        dest.writeInt(if (this.isDestacado) 1 else 0)
        dest.writeInt(if (this.isPinned) 1 else 0)
        dest.writeString(this.type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<Comentario> {
        override fun createFromParcel(source: Parcel): Comentario {
            val id = source.readString()
            val icono = source.readString()
            val hora = source.readString()
            // This class's loader is passed so that the Person class can be resolved when it is
            // unparcelled.
            val narrador = source.readParcelable<Person>(Comentario::class.java.getClassLoader())
            val isShowComentarista: Boolean?
            if (source.readInt() == 0) {
                isShowComentarista = null
            } else {
                isShowComentarista = source.readInt() != 0
            }
            var texto: MutableList<ContentBlock>? = null
            if (source.readInt() != 0) {
                val count = source.readInt()
                texto = ArrayList(count)
                var index = 0
                // readParcelableInto returns the next index, and the loop ends when it equals
                // count; a count of 0 therefore gives an empty list, not null.
                while (index != count) {
                    index = CommonHelpers2.readParcelableInto(
                        Comentario::class.java,
                        source,
                        texto,
                        index,
                        1
                    )
                }
            }
            // These three reads mirror the last three writes in writeToParcel and must stay in
            // that order.
            val isDestacado = source.readInt() != 0
            val isPinned = source.readInt() != 0
            val type = source.readString()
            return Comentario(
                id, icono, hora, narrador, isShowComentarista, texto,
                isDestacado, isPinned, type
            )
        }

        override fun newArray(size: Int): Array<Comentario?> {
            return arrayOfNulls(size)
        }
    }
}
