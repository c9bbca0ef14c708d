/*
 * Holds seven mutable values (two flags, three integers and two strings) so they can be passed
 * through an Android Parcel. writeToParcel writes them in a fixed order, with each flag stored as
 * 1 or 0, and NoAdsTestABCreator reads them back in that order. The setters change values after
 * construction.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, its equals, hashCode and toString cover all seven fields, so their results
 * change after any setter runs.
 */
data class NoAdsTestAB constructor(private var activate: Boolean = false,
                              private var loggedUsers: Boolean = true,
                              private var universe: Int,
                              private var segmentA: Int,
                              private var segmentB: Int,
                              private var idSegmentA: String,
                              private var idSegmentB: String): Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Any nonzero int reads back as true.
        dest.writeInt(if (activate) 1 else 0)
        dest.writeInt(if (loggedUsers) 1 else 0)
        dest.writeInt(universe)
        dest.writeInt(segmentA)
        dest.writeInt(segmentB)
        dest.writeString(idSegmentA)
        dest.writeString(idSegmentB)
    }

    /**
     * No method here sets the flag back to false.
     */
    fun activate() {
        this.activate = true
    }

    fun setLoggedUsers(loggedUsers: Boolean) {
        this.loggedUsers = loggedUsers
    }

    fun setUniverse(universe: Int) {
        this.universe = universe
    }

    fun setSegmentA(segmentA: Int) {
        this.segmentA = segmentA
    }

    fun setSegmentB(segmentB: Int) {
        this.segmentB = segmentB
    }

    fun setIdSegmentA(idSegmentA: String) {
        this.idSegmentA = idSegmentA
    }

    fun setIdSegmentB(idSegmentB: String) {
        this.idSegmentB = idSegmentB
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NoAdsTestAB> = NoAdsTestABCreator()
    }
}
