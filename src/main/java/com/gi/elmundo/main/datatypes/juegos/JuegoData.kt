/*
 * Parcelable game entry with URLs, a navigation type, ad data and a premium flag. writeToParcel
 * and createFromParcel must use the same field order, and PubliData's three strings sit inline
 * between type and nombre.
 */
package com.gi.elmundo.main.datatypes.juegos

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.gi.elmundo.main.R

class JuegoData(
    val title: String?,
    val nameAnalytics: String?,
    val url: String,
    val urlWithoutGdpr: String,
    val type: JuegoNavigationType = JuegoNavigationType.JUGAR,
    val publi: PubliData,
    val nombre: String? = null,
    val isPremium: Boolean = false
) : Parcelable {
    /**
     * An ARCHIVO entry with a nombre gets a localized title with nombre inserted; every other case
     * returns title as is, which may be null.
     */
    fun getDisplayTitle(context: Context): String? =
        if (type == JuegoNavigationType.ARCHIVO && nombre != null) {
            context.getString(R.string.juego_archivo_title_prefix, nombre)
        } else {
            title
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(nameAnalytics)
        dest.writeString(url)
        dest.writeString(urlWithoutGdpr)
        // The enum is stored by its name, and valueOf throws on read if that name matches no
        // constant.
        dest.writeString(type.name)
        publi.writeToParcel(dest, flags)
        dest.writeString(nombre)
        // The Boolean is stored as an int, so any non-zero value reads back as true.
        dest.writeInt(if (isPremium) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<JuegoData> {
        /**
         * The two URL strings are non-null, so a null read for either fails on !!.
         */
        override fun createFromParcel(parcel: Parcel): JuegoData = JuegoData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            JuegoNavigationType.valueOf(parcel.readString()!!),
            PubliData.createFromParcel(parcel),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<JuegoData?> = arrayOfNulls(size)

    }
}
