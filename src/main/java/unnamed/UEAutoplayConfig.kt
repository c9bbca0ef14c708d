/*
 * Holds an autoplay flag and a count as a Parcelable, with value equality over both fields. The
 * flag is written as the int 1 or 0, ahead of the count, and createFromParcel reads the two back
 * in that order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class UEAutoplayConfig(
    var activate: Boolean = false,
    var times: Int = 1
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (activate) 1 else 0)
        dest.writeInt(times)
    }

    fun activate() {
        activate = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UEAutoplayConfig) return false
        if (activate != other.activate) return false
        return times == other.times
    }

    override fun hashCode(): Int {
        var result = activate.hashCode()
        // With activate true and times 2, the hash is 31 * 1231 + 2 = 38163. The hash changes
        // whenever either field changes.
        result = 31 * result + times
        return result
    }

    override fun toString(): String {
        return "UEAutoplayConfig(activate=$activate, times=$times)"
    }

    companion object CREATOR : Parcelable.Creator<UEAutoplayConfig> {
        override fun createFromParcel(source: Parcel): UEAutoplayConfig {
            // Arguments are evaluated left to right, so the first readInt is the flag, and any
            // nonzero value reads as true.
            return UEAutoplayConfig(source.readInt() != 0, source.readInt())
        }

        override fun newArray(size: Int): Array<UEAutoplayConfig?> {
            return arrayOfNulls(size)
        }
    }
}
