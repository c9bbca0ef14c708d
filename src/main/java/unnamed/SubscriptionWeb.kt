/*
 * Holds the display data for one subscription offer and moves it across an Android Parcel one
 * field at a time. writeToParcel writes the fields in a fixed order, and CREATOR reads them back
 * in that same order to rebuild the object. A nullable Boolean or nested object is written as a
 * presence int first, followed by its value only when it is present.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionWeb @JvmOverloads constructor(val idWeb: String?,
                           val idProductoWeb: String?,
                           val idApp: String?,
                           val idSwg: String?,
                           val isPiano: Boolean?,
                           var title: String?,
                           var titleOffer: String?,
                           var subtitle: String?,
                           var price: String?,
                           var description: String?,
                           var titleButton: String?,
                           var recommended: Boolean = false,
                           var consentAccess: Boolean = false,
                           var paywall: Boolean = false,
                           var pvToShowOffer: Int = 400,
                           var successMessage: UESuccessMessage?,
                           val ozoneSubscription: OzoneSubscription?,
                           var descriptionOffer:String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idWeb)
        parcel.writeString(idProductoWeb)
        parcel.writeString(idApp)
        parcel.writeString(idSwg)
        // A null isPiano writes only 0. A non-null value writes 1 and then 1 or 0 for true or
        // false, so true takes two ints (1, 1) and null takes one.
        isPiano.let {
            if ((it) == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }
        parcel.writeString(title)
        parcel.writeString(titleOffer)
        parcel.writeString(subtitle)
        parcel.writeString(price)
        parcel.writeString(description)
        parcel.writeString(titleButton)
        parcel.writeInt(if (recommended) 1 else 0)
        parcel.writeInt(if (consentAccess) 1 else 0)
        parcel.writeInt(if (paywall) 1 else 0)
        parcel.writeInt(pvToShowOffer)
        // The nested message uses the same presence flag, then writes its own fields directly
        // after it, which is why the reader must call the matching CREATOR right after reading 1.
        successMessage.let {
            if ((it) == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                successMessage!!.writeToParcel(parcel, flags)
            }
        }
        ozoneSubscription.let {
            if ((it) == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                ozoneSubscription!!.writeToParcel(parcel, flags)
            }
        }
        // descriptionOffer is written last, so it lines up with the final readString in
        // createFromParcel.
        parcel.writeString(descriptionOffer)
    }

    /**
     * Returning 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SubscriptionWeb> = object : Parcelable.Creator<SubscriptionWeb> {
            // Kotlin evaluates these arguments left to right, so each read takes the next slot
            // written by writeToParcel. Reordering either side shifts every later field.
            override fun createFromParcel(parcel: Parcel): SubscriptionWeb = SubscriptionWeb(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if ((parcel.readInt()) == 0) null else (parcel.readInt()) != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                (parcel.readInt()) != 0,
                (parcel.readInt()) != 0,
                (parcel.readInt()) != 0,
                parcel.readInt(),
                if ((parcel.readInt()) == 0) null else UESuccessMessage.CREATOR.createFromParcel(parcel),
                if ((parcel.readInt()) == 0) null else OzoneSubscription.CREATOR.createFromParcel(parcel),
                parcel.readString())

            // This is used when arrays of this type are unparcelled, and it starts with all slots
            // null.
            override fun newArray(size: Int): Array<SubscriptionWeb?> = arrayOfNulls(size)
        }
    }

}
