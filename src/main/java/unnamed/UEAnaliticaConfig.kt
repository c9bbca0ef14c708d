/*
 * Carries four analytics send flags and an optional GfkConfig, and moves them through an Android
 * Parcel. writeToParcel writes each flag as 1 or 0, then a 0 or 1 marker for gfk, followed by
 * gfk's own data when it is present. Creator.createFromParcel reads the same values in the same
 * order, so adding or reordering a field means changing both sides together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public data class UEAnaliticaConfig(
    var sendComscore: Boolean = false,
    var sendGoogle: Boolean = false,
    var sendOmniture: Boolean = false,
    var sendCompass: Boolean = false,
    var gfk: GfkConfig? = null
) : Parcelable {
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.sendComscore) 1 else 0)
        parcel.writeInt(if (this.sendGoogle) 1 else 0)
        parcel.writeInt(if (this.sendOmniture) 1 else 0)
        parcel.writeInt(if (this.sendCompass) 1 else 0)
        // The marker tells the reader whether GfkConfig data follows; leaving it out would shift
        // every later read.
        if (this.gfk == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.gfk!!.writeToParcel(parcel, flags)
        }
    }

    public class Creator : Parcelable.Creator<UEAnaliticaConfig> {
        public override fun createFromParcel(parcel: Parcel): UEAnaliticaConfig {
            val sendComscore: Boolean
            val sendGoogle: Boolean
            val sendOmniture: Boolean
            val sendCompass: Boolean

            // Any nonzero int reads back as true, which matches the 1 written for true.
            if (parcel.readInt() != 0) {
                sendComscore = true
            } else {
                sendComscore = false
            }
            if (parcel.readInt() != 0) {
                sendGoogle = true
            } else {
                sendGoogle = false
            }
            if (parcel.readInt() != 0) {
                sendOmniture = true
            } else {
                sendOmniture = false
            }
            if (parcel.readInt() != 0) {
                sendCompass = true
            } else {
                sendCompass = false
            }
            // GfkConfig data is read only when the marker is nonzero, mirroring the write side.
            val gfk: GfkConfig? = if (parcel.readInt() == 0) {
                null
            } else {
                GfkConfig.CREATOR.createFromParcel(parcel)
            }
            return UEAnaliticaConfig(sendComscore, sendGoogle, sendOmniture, sendCompass, gfk)
        }

        public override fun newArray(size: Int): Array<UEAnaliticaConfig?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<UEAnaliticaConfig> = Creator()
    }
}
