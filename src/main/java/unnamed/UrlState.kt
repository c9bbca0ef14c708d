/*
 * Pairs an enabled flag with an optional URL as a Parcelable. The flag is written as 1 or 0 and
 * the URL as a string, and both are read back in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class UrlState(var enabled: Boolean = false, var url: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(if (this.enabled) 1 else 0)
        parcel.writeString(this.url)
    }

    class UrlStateCreator : Parcelable.Creator<UrlState> {
        override fun createFromParcel(parcel: Parcel): UrlState {
            // Starts from the defaults, then overwrites both var fields from the parcel.
            val urlState: UrlState = UrlState()
            urlState.enabled = parcel.readInt() != 0
            urlState.url = parcel.readString()
            return urlState
        }

        override fun newArray(i: Int): Array<UrlState?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UrlState> = UrlStateCreator()
    }
}
