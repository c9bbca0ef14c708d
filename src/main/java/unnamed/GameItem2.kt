/*
 * Carries one game entry between Android components as a Parcelable and picks the title it shows
 * in the UI. writeToParcel and GameItemCreator must match field for field and in the same order.
 * PubliData writes and reads its own fields inline, between the type and nombre.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.JuegoActivity
import com.gi.elmundo.main.datatypes.juegos.PubliData

class GameItem2(
    private val title: String?,
    val nameAnalytics: String?,
    val url: String?,
    val urlWithoutGdpr: String?,
    val type: MainMenuOption = MainMenuOption.JUGAR,
    val publi: PubliData,
    private val nombre: String? = null,

    /**
     * Si el juego es premium
     */
    private val isPremium: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Titulo para mostrar en la UI. Los juegos de archivo se identifican
     * por su [nombre] + prefijo localizado; el resto usan [title].
     */
    fun getDisplayTitle(activity: JuegoActivity): String? {
        // An ARCHIVO entry with a null nombre falls back to title.
        return if (type === MainMenuOption.ARCHIVO && nombre != null) {
            activity.getString(R.string.juego_archivo_title_prefix, nombre)
        } else {
            title
        }
    }

    /**
     * Write order must match the constructor argument order read in createFromParcel; PubliData
     * writes publi inline.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.title)
        parcel.writeString(this.nameAnalytics)
        parcel.writeString(this.url)
        parcel.writeString(this.urlWithoutGdpr)
        // The type is written by its enum name. On reading, valueOf throws
        // IllegalArgumentException for a name that matches no constant.
        parcel.writeString(this.type.name)
        this.publi.writeToParcel(parcel, i)
        parcel.writeString(this.nombre)
        // The flag is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (this.isPremium) 1 else 0)
    }

    class GameItemCreator : Parcelable.Creator<GameItem2> {
        override fun createFromParcel(parcel: Parcel): GameItem2 {
            // Arguments are read in write order. The type's readString uses !! because
            // writeToParcel always writes a name.
            return GameItem2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                MainMenuOption.valueOf(parcel.readString()!!),
                PubliData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(i: Int): Array<GameItem2?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GameItem2> =
            GameItemCreator()
    }
}
