/*
 * Models one selectable notification service with id, name, category and premium flag, and defines
 * both its sort order and how it is written to and rebuilt from an Android Parcel. The ordering
 * first ranks items by category through a fixed precedence, then, inside a category, by special
 * ids and names. The secondary constructors default the premium flag to false.
 */
package com.gi.elmundo.main.datatypes.ajustes

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class ItemNotificationService(var id: String?, var name: String?, var category: String?, val isPremium: Boolean) : Comparable<ItemNotificationService>, Parcelable {

    constructor(id: String?, name: String?, category: String?)
            : this(id, name, category, false)

    constructor()
            : this(null, null, null, false)

    /**
     * Across categories: Noticias comes first, then Fútbol, then Baloncesto, with Otros last, and
     * any other pair is ordered by String.compareTo. For example, Baloncesto against Fútbol hits
     * the Fútbol check and returns 1, while Baloncesto against Tenis returns -1.
     */
    override fun compareTo(other: ItemNotificationService): Int {
        if (!TextUtils.equals(this.category, other.category)) {
            if (TextUtils.equals(this.category, "Noticias")) {
                return -1
            } else if (TextUtils.equals(other.category, "Noticias")) {
                return 1
            } else if (!TextUtils.equals(this.category, "Noticias") && TextUtils.equals(other.category, "Fútbol")) {
                return 1
            } else if (TextUtils.equals(this.category, "Fútbol") && !TextUtils.equals(other.category, "Noticias")) {
                return -1
            } else if (!TextUtils.equals(this.category, "Noticias") && !TextUtils.equals(this.category, "Fútbol") && TextUtils.equals(other.category, "Baloncesto")) {
                return 1
            } else if (TextUtils.equals(this.category, "Baloncesto") && !TextUtils.equals(this.category, "Noticias") && !TextUtils.equals(this.category, "Fútbol")) {
                return -1
            } else if (TextUtils.equals(this.category, "Otros")) {
                return 1
            } else if (TextUtils.equals(other.category, "Otros")) {
                return -1
            }

            // A null own category yields -1 and sorts first; a null other category is compared as
            // an empty string, so any non-empty own category sorts after it.
            val result = this.category?.compareTo(other.category ?: "") ?: -1
            if (result < 0) {
                return -1
            } else if (result > 0) {
                return 1
            }
            return 0
        } else {
            // Within one category, id "0" leads, then id "-2", and the item named "Más deportes"
            // goes last; every other pair ties at 0.
            if (TextUtils.equals(this.id, "0")) {
                return -1
            } else if (TextUtils.equals(other.id, "0")) {
                return 1
            } else if (TextUtils.equals(this.id, "-2")) {
                return -1
            } else if (TextUtils.equals(other.id, "-2")) {
                return 1
            }
            if (TextUtils.equals(this.name, "Más deportes")) {
                return 1
            } else if (TextUtils.equals(other.name, "Más deportes")) {
                return -1
            }
            return 0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in createFromParcel exactly; isPremium travels as
     * the int 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        dest.writeString(this.category)
        dest.writeInt((if (this.isPremium) 1 else 0))
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can find it; any nonzero int read back
     * counts as premium.
     */
    companion object CREATOR : Parcelable.Creator<ItemNotificationService> {
        override fun createFromParcel(parcel: Parcel): ItemNotificationService {
            return ItemNotificationService(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ItemNotificationService?> {
            return arrayOfNulls<ItemNotificationService>(size)
        }
    }
}
