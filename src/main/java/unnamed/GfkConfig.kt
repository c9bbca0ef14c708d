/*
 * Carries an activation flag for gfk together with three optional string identifiers, and lets
 * Android pass it through parcels. The setters are private and only init assigns values, so in
 * this code an instance keeps the values it was built with. equals, hashCode, toString and the
 * parcel write and read all cover the same four fields in the same order, and allow null for the
 * three strings.
 */
package unnamed

import android.os.Parcelable

/**
 * Classe que representa a configuração da gfk.
 */
class GfkConfig constructor(
    activated: Boolean = false,
    regionId: String?,
    contentId: String?,
    mediaId: String?
) : android.os.Parcelable {

    /**
     * Nullable. A null id compares equal only to another null and adds 0 to the hash.
     */
    var regionId: String?
        private set



    var contentId: String?
        private set

    var mediaId: String?
        private set

    /**
     * Indica se a gfk está ativada
     */
    var activated: Boolean
        /**
         * With a private setter, only code inside this class can change the flag, and the code
         * here sets it once in init.
         */
        private set

    /**
     * Copies the parameters in. activated defaults to false but comes before the required ids, so
     * a caller that relies on this default must pass the other arguments by name.
     */
    init {
        this.activated = activated
        this.regionId = regionId
        this.contentId = contentId
        this.mediaId = mediaId
    }

    /**
     * Compares the flag, then the three ids, with null-safe ==, and returns false at the first
     * mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is GfkConfig) {
            return false
        } else {
            val that: GfkConfig = other
            if (this.activated != that.activated) {
                return false
            } else if (this.regionId != that.regionId) {
                return false
            } else if (this.contentId != that.contentId) {
                return false
            } else if (this.mediaId != that.mediaId) {
                return false
            } else {
                return true
            }
        }
    }

    override fun hashCode(): Int {
        var result = this.activated.hashCode()
        // A null string adds 0, the same as a string whose hash is 0. equals still tells the two
        // cases apart.
        result = result * 31 + (this.regionId?.hashCode() ?: 0)
        result = result * 31 + (this.contentId?.hashCode() ?: 0)
        result = result * 31 + (this.mediaId?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the four fields under the label UEGfkConfig. A null id prints as the text null.
     */
    override fun toString(): String =
        ("UEGfkConfig(activated=" + this.activated
                + ", regionId=" + this.regionId
                + ", contentId=" + this.contentId
                + ", " + "mediaId=" + this.mediaId + ')').toString()

    override fun describeContents(): Int = 0

    /**
     * Writes the flag as 1 or 0, then the three strings. writeString accepts null and readString
     * returns it, so null ids survive the round trip.
     */
    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeInt(if (this.activated) 1 else 0)
        dest.writeString(this.regionId)
        dest.writeString(this.contentId)
        dest.writeString(this.mediaId)
    }

    companion object CREATOR : Parcelable.Creator<GfkConfig> {
        override fun newArray(size: Int): Array<GfkConfig?> =
            arrayOfNulls(size)

        /**
         * Reads the values in the same order writeToParcel wrote them. Any non-zero first int
         * becomes activated = true.
         */
        override fun createFromParcel(source: android.os.Parcel): GfkConfig =
            GfkConfig(
                activated = source.readInt() != 0,
                regionId = source.readString(),
                contentId = source.readString(),
                mediaId = source.readString()
            )
    }
}
