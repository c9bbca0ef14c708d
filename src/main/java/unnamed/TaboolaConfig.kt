/*
 * Holds a set of placement, mode, publisher and item-count settings as a Parcelable data class.
 * writeToParcel flattens the properties in a fixed order, with booleans as ints and nullable ints
 * behind a presence flag. CREATOR rebuilds an instance by reading that same sequence back, so both
 * sides must change together.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the three booleans default to false, so every other property must be passed explicitly to
 * this primary constructor.
 */
data class TaboolaConfig(
    val isTaboolaClassic: Boolean = false,
    val usaTaboola: Boolean = false,
    var feedActive: Boolean = false,
    var mode: String?,
    var publisher: String?,
    var publisherEn: String?,
    var targetType: String?,
    var pageType: String?,
    var placement: String?,
    var placementDark: String?,
    var placementFeed: String?,
    var modeSubs: String?,
    var placementSubs: String?,
    var placementSubsDark: String?,
    var numItemsNative: Int?,
    var numItemsNativeFeed: Int?,
) : Parcelable {
    /**
     * Builds a config with feedActive false, every string empty rather than null and both item
     * counts 0; for example, TaboolaConfig(true) gives usaTaboola true and isTaboolaClassic false.
     */
    constructor(usaTaboola: Boolean, isTaboolaClassic: Boolean = false) : this(
        isTaboolaClassic = isTaboolaClassic,
        usaTaboola = usaTaboola,
        feedActive = false,
        mode = "",
        publisher = "",
        publisherEn = "",
        targetType = "",
        pageType = "",
        placement = "",
        placementDark = "",
        placementFeed = "",
        modeSubs = "",
        placementSubs = "",
        placementSubsDark = "",
        numItemsNative = 0,
        numItemsNativeFeed = 0
    )

    /**
     * Replaces the generated data-class toString, and the printed prefix UETaboolaConfig is not
     * the class name, so log searches must use that prefix.
     */
    override fun toString(): String =
        "UETaboolaConfig(isTaboolaClassic=$isTaboolaClassic, usaTaboola=$usaTaboola, feedActive=$feedActive, " +
            "mode=$mode, publisher=$publisher, publisherEn=$publisherEn, targetType=$targetType, " +
            "pageType=$pageType, placement=$placement, placementDark=$placementDark, " +
            "placementFeed=$placementFeed, modeSubs=$modeSubs, placementSubs=$placementSubs, " +
            "placementSubsDark=$placementSubsDark, numItemsNative=$numItemsNative, " +
            "numItemsNativeFeed=$numItemsNativeFeed)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isTaboolaClassic) 1 else 0)
        parcel.writeInt(if (usaTaboola) 1 else 0)
        parcel.writeInt(if (feedActive) 1 else 0)
        parcel.writeString(mode)
        parcel.writeString(publisher)
        parcel.writeString(publisherEn)
        parcel.writeString(targetType)
        parcel.writeString(pageType)
        parcel.writeString(placement)
        parcel.writeString(placementDark)
        parcel.writeString(placementFeed)
        parcel.writeString(modeSubs)
        parcel.writeString(placementSubs)
        parcel.writeString(placementSubsDark)

        // Nullable ints are written as a presence flag followed by the value
        if (numItemsNative == null) {
            // For example, null writes a single 0, while 5 writes 1 and then 5, so the reader
            // knows whether a second int follows.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numItemsNative!!)
        }

        if (numItemsNativeFeed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numItemsNativeFeed!!)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaboolaConfig> = object : Parcelable.Creator<TaboolaConfig> {
            override fun createFromParcel(parcel: Parcel): TaboolaConfig {
                // Named arguments are evaluated in the order written, which keeps the reads
                // aligned with writeToParcel; each count reads its flag first.
                return TaboolaConfig(
                    isTaboolaClassic = parcel.readInt() != 0,
                    usaTaboola = parcel.readInt() != 0,
                    feedActive = parcel.readInt() != 0,
                    mode = parcel.readString(),
                    publisher = parcel.readString(),
                    publisherEn = parcel.readString(),
                    targetType = parcel.readString(),
                    pageType = parcel.readString(),
                    placement = parcel.readString(),
                    placementDark = parcel.readString(),
                    placementFeed = parcel.readString(),
                    modeSubs = parcel.readString(),
                    placementSubs = parcel.readString(),
                    placementSubsDark = parcel.readString(),
                    numItemsNative = if (parcel.readInt() == 0) null else parcel.readInt(),
                    numItemsNativeFeed = if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TaboolaConfig?> {
                // Returns an all-null array of the requested size for the framework to fill.
                return arrayOfNulls(size)
            }
        }
    }
}
