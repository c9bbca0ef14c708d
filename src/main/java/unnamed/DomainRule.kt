/*
 * Holds a domain, its replacement and a universal flag, and carries them across an Android Parcel.
 * writeToParcel and createFromParcel must use the same order: domain, replacement, then the flag
 * as an int.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class DomainRule(var domain: String? = null, var replacement: String? = null, var isUniversal: Boolean = false) : Parcelable {

    constructor(domain: String?, replacement: String?) : this(domain, replacement, false)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(domain)
            parcel.writeString(replacement)
            // The flag is written as 1 or 0, and on read any non-zero int becomes true.
            parcel.writeInt(if (isUniversal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DomainRule> = DomainRuleCreator()
    }

    class DomainRuleCreator : Parcelable.Creator<DomainRule> {

        override fun createFromParcel(parcel: Parcel): DomainRule {
            return DomainRule(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<DomainRule?> {
            // The array starts filled with nulls, as Parcelable.Creator expects.
            return arrayOfNulls(size)
        }
    }
}
