/*
 * Groups a named, positioned category with its MasterItem and MasterMBAItem lists, and makes it
 * Parcelable by hand. writeToParcel writes the category, the position, then each list as a count
 * followed by its items. createFromParcel must read these back in exactly the same order, so a
 * change to one method needs the same change in the other.
 */
package com.gi.elmundo.main.datatypes

import android.os.Parcel
import android.os.Parcelable

data class MasterCategory(
    val category: String?,
    val position: Int,
    val items: ArrayList<MasterItem> = arrayListOf(),
    val mbaItems: ArrayList<MasterMBAItem> = arrayListOf()
) : Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeInt(position)
        // The size prefix tells createFromParcel how many items to read back; an empty list writes
        // 0 and is read back as an empty list.
        parcel.writeInt(items.size)
        items.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeInt(mbaItems.size)
        mbaItems.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MasterCategory> {

        override fun createFromParcel(parcel: Parcel): MasterCategory {
            val category = parcel.readString()
            val position = parcel.readInt()
            val sizeItems = parcel.readInt()
            val items: ArrayList<MasterItem> = arrayListOf()
            for (i in 0 until sizeItems) {
                // MasterCategory's class loader is used to resolve the item class; the !! throws
                // if a stored item reads back as null.
                items.add(parcel.readParcelable<MasterItem>(MasterCategory::class.java.classLoader)!!)
            }
            val sizeMbaItems = parcel.readInt()
            val mbaItems: ArrayList<MasterMBAItem> = arrayListOf()
            for (i in 0 until sizeMbaItems) {
                mbaItems.add(parcel.readParcelable<MasterMBAItem>(MasterCategory::class.java.classLoader)!!)
            }
            return MasterCategory(category, position, items, mbaItems)
        }

        override fun newArray(size: Int) = Array<MasterCategory?>(size) { null }

    }
}
