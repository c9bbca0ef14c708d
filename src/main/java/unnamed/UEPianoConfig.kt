/*
 * Passes the Piano flags and an optional one-free-month offer between Android components as a
 * Parcelable. writeToParcel and createFromParcel must use the same order: two booleans as ints,
 * then a presence flag, then the offer's own data only when the flag is 1.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class UEPianoConfig(
    var allowPiano: Boolean,
    var forceHiddenSuscriptor: Boolean,
    var specialOfferOneFreeMonth: PianoSpecialOfferConfig? = null
) : Parcelable {
    class ConfigCreator : Parcelable.Creator<UEPianoConfig> {
        override fun createFromParcel(parcel: Parcel): UEPianoConfig {
            // A presence flag of 0 stops reading, so a null offer comes back as null.
            return UEPianoConfig(
                allowPiano = parcel.readInt() != 0,
                forceHiddenSuscriptor = parcel.readInt() != 0,
                specialOfferOneFreeMonth = if (parcel.readInt() == 0) null else PianoSpecialOfferConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UEPianoConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UEPianoConfig> = ConfigCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowPiano) 1 else 0)
        parcel.writeInt(if (forceHiddenSuscriptor) 1 else 0)
        val specialOfferOneFreeMonth = this.specialOfferOneFreeMonth
        // For example, allowPiano true, forceHiddenSuscriptor false and no offer writes 1, 0, 0.
        if (specialOfferOneFreeMonth == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            specialOfferOneFreeMonth.writeToParcel(parcel, flags)
        }
    }
}
