/*
 * Parcelable holder of a URL and an optional list of members, with lookup of a member's value by
 * name. writeToParcel writes the URL, then either 0 for a null list or a header followed by each
 * member. The creator reads in that same order, so the two must change together. An empty list is
 * written as present, so it reads back as an empty list, not null.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class BazarConfig(
    var url: String?,
    var members: List<ConfigMember>?
) : Parcelable {
    constructor() : this(null, null)

    /**
     * Returns the value of the first member whose name equals name. Returns null when members is
     * null or nothing matches; a null name matches a member whose name is null.
     */
    fun findMemberValue(name: String?): String? {
        val metaConfig = members?.firstOrNull { it.name == name }
        return metaConfig?.value()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        val list = members
        if (list == null) {
            // The reader takes this 0 as the marker for a null list.
            dest.writeInt(0)
        } else {
            // Writes the presence flag and the size, then hands back the items to write
            val iterator = ParcelListHelper.writeHeader(dest, list, 1)
            while (iterator.hasNext()) {
                (iterator.next() as ConfigMember).writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UEBazarConfig(url=$url, members=$members)"
    }

    class BazarConfigCreator : Parcelable.Creator<BazarConfig> {
        override fun createFromParcel(source: Parcel): BazarConfig {
            return BazarConfig(
                source.readString(),
                if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    ArrayList<ConfigMember>(size).apply {
                        var i = 0
                        while (i != size) {
                            // readInto hands back the next index, and the loop ends once it equals
                            // size; a size of 0 reads no members.
                            i = ParcelListHelper.readInto(ConfigMember.CREATOR, source, this, i, 1)
                        }
                    }
                }
            )
        }
        override fun newArray(size: Int): Array<BazarConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BazarConfig> = BazarConfigCreator()
    }
}
