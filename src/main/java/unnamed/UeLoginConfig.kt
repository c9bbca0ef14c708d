/*
 * Holds login settings: two flags and three optional ints, with setters to change them after
 * construction and value equality across all five fields. It crosses a Parcel as ints only: each
 * flag as 1 or 0, and each optional value as a marker int followed, when present, by the value.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * universe, control and minTime have no defaults, so every caller passes them, null included.
 */
class UeLoginConfig(
    private var activateLogin: Boolean = false,
    private var beforePurchase: Boolean = false,
    private var universe: Int?,
    private var control: Int?,
    private var minTime: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (activateLogin) 1 else 0)
        parcel.writeInt(if (beforePurchase) 1 else 0)
        // A null writes a single 0; createFromParcel then reads 0, yields null and skips the value
        // read, so both sides stay aligned. For a present value, writeMarkedInt must put a nonzero
        // marker and then the value, since that is what the reader expects.
        if (universe == null) parcel.writeInt(0) else ParcelWriter.writeMarkedInt(parcel, 1, universe!!)
        if (control == null) parcel.writeInt(0) else ParcelWriter.writeMarkedInt(parcel, 1, control!!)
        if (minTime == null) parcel.writeInt(0) else ParcelWriter.writeMarkedInt(parcel, 1, minTime!!)
    }

    fun isBeforePurchase() = beforePurchase

    /**
     * Only turns login on; no method here sets activateLogin back to false.
     */
    fun enableLogin() {
        this.activateLogin = true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UeLoginConfig) return false

        if (activateLogin != other.activateLogin) return false
        if (beforePurchase != other.beforePurchase) return false
        if (universe != other.universe) return false
        if (control != other.control) return false
        if (minTime != other.minTime) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in the same five fields that equals compares, with a null int counting as 0.
        var result = ParcelUtils2.combineHash(activateLogin.hashCode() * 31, 31, beforePurchase)
        result = (result + (universe?.hashCode() ?: 0)) * 31
        result = (result + (control?.hashCode() ?: 0)) * 31
        result += minTime?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "UELoginConfig(activateLogin=$activateLogin, beforePurchase=$beforePurchase, universe=$universe, control=$control, minTime=$minTime)"
    }

    fun setBeforePurchase(beforePurchase: Boolean) {
        this.beforePurchase = beforePurchase
    }

    fun setUniverse(universe: Int?) {
        this.universe = universe
    }

    fun setControl(control: Int?) {
        this.control = control
    }

    fun setMinTime(minTime: Int?) {
        this.minTime = minTime
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UeLoginConfig> = UeLoginConfigCreator()
    }

    class UeLoginConfigCreator : Parcelable.Creator<UeLoginConfig> {

        override fun createFromParcel(parcel: Parcel): UeLoginConfig {
            return UeLoginConfig(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<UeLoginConfig?> {
            return arrayOfNulls(size)
        }
    }
}
