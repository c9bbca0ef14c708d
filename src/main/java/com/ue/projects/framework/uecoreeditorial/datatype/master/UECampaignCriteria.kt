/*
 * Carries ten Int thresholds and three Boolean switches for campaign criteria, and copies them
 * through an Android Parcel. writeToParcel writes every field as one Int in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order. Nothing in the Parcel marks which
 * value is which, so the write list and the read list must stay aligned field for field.
 */
package com.ue.projects.framework.uecoreeditorial.datatype.master

import android.os.Parcel
import android.os.Parcelable

data class UECampaignCriteria(val delayDaysBetweenBannerDisplay: Int,
                              val maxBannerDisplay: Int,
                              val minimumInstallDays: Int,
                              val minimumActiveDays: Int,
                              val activeDaysPeriodDays: Int,
                              val minimumSessions: Int,
                              val sessionsPeriodDays: Int,
                              val minimumContentViewsBeforeNavigation: Int,
                              val checkRecentCrashes: Boolean,
                              val recentCrashesPeriodDays: Int,
                              val minimumMinutesSinceLastInterstitial: Int,
                              val checkPremium: Boolean,
                              val premiumRequiredValue: Boolean) : Parcelable {
    /**
     * Writes exactly thirteen Ints. Adding, removing or reordering a line here without the same
     * change in createFromParcel shifts every later value. For example, dropping the
     * maxBannerDisplay write would make the reader put minimumInstallDays into maxBannerDisplay.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(delayDaysBetweenBannerDisplay)
        dest.writeInt(maxBannerDisplay)
        dest.writeInt(minimumInstallDays)
        dest.writeInt(minimumActiveDays)
        dest.writeInt(activeDaysPeriodDays)
        dest.writeInt(minimumSessions)
        dest.writeInt(sessionsPeriodDays)
        dest.writeInt(minimumContentViewsBeforeNavigation)
        // Booleans go out as Ints, with 1 for true and 0 for false. The reader treats any non-zero
        // value as true.
        dest.writeInt(if(checkRecentCrashes) 1 else 0)
        dest.writeInt(recentCrashesPeriodDays)
        dest.writeInt(minimumMinutesSinceLastInterstitial)
        dest.writeInt(if(checkPremium) 1 else 0)
        dest.writeInt(if(premiumRequiredValue) 1 else 0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<UECampaignCriteria> {
        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<UECampaignCriteria?> = arrayOfNulls(size)
        /**
         * Kotlin evaluates named arguments in the order they are written at the call site. So the
         * readInt calls run top to bottom here, and it is this listing order, not the
         * constructor's parameter order, that must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): UECampaignCriteria = UECampaignCriteria(
                delayDaysBetweenBannerDisplay = parcel.readInt(),
                maxBannerDisplay = parcel.readInt(),
                minimumInstallDays = parcel.readInt(),
                minimumActiveDays = parcel.readInt(),
                activeDaysPeriodDays = parcel.readInt(),
                minimumSessions = parcel.readInt(),
                sessionsPeriodDays = parcel.readInt(),
                minimumContentViewsBeforeNavigation = parcel.readInt(),
                checkRecentCrashes = parcel.readInt() != 0,
                recentCrashesPeriodDays = parcel.readInt(),
                minimumMinutesSinceLastInterstitial = parcel.readInt(),
                checkPremium = parcel.readInt() != 0,
                premiumRequiredValue = parcel.readInt() != 0
        )
    }

}
