/*
 * Holds a category label, its position and two item lists, and carries them through an Android
 * Parcel. writeToParcel writes the label, the position, then each list as a count followed by its
 * entries. MasterCategoryCreator reads the same fields back in the same order, so the two sides
 * must change together. CREATOR is the static entry the Parcelable machinery looks up.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class MasterCategory(
        val category: String?,
        val position: Int,
        val items: ArrayList<MasterItem> = ArrayList(),
        val mbaItems: ArrayList<MasterMbaItem> = ArrayList()) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(category)
        parcel.writeInt(position)
        val items = this.items
        // The count goes ahead of the entries so the reader knows how many to read; an empty list
        // writes only the zero.
        parcel.writeInt(items.size)
        for (item in items) parcel.writeParcelable(item, i)
        val mbaItems = this.mbaItems
        parcel.writeInt(mbaItems.size)
        for (mbaItem in mbaItems) parcel.writeParcelable(mbaItem, i)
    }

    class MasterCategoryCreator : Parcelable.Creator<MasterCategory> {
        override fun createFromParcel(parcel: Parcel): MasterCategory {
            val category = parcel.readString()
            val position = parcel.readInt()
            val size = parcel.readInt()
            val items = ArrayList<MasterItem>(size)
            var index = 0
            // Each call gets the current index and returns the next one, and the loop ends only
            // when that value equals the count read just before it.
            while (index != size)
                index = ParcelListReader.readParcelableInto(MasterCategory::class.java, parcel, items, index, 1)
            val totalSize = parcel.readInt()
            val mbaItems = ArrayList<MasterMbaItem>(totalSize)
            var count = 0
            while (count != totalSize)
                count = ParcelListReader.readParcelableInto(MasterCategory::class.java, parcel, mbaItems, count, 1)

            return MasterCategory(category, position, items, mbaItems)
        }

        override fun newArray(i: Int): Array<MasterCategory?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MasterCategoryCreator()
    }
}
