package com.ue.projects.framework.ueregistro.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * A subscription of the user as the registration service gives it: plan and offer, contract
 * number and type, state, date, payment method, portal and duration, and whether it is active and
 * whether its offer is the premium one or a consent (no-ads) one.
 */
@Parcelize
data class UESuscripcion(
    var planName: String? = null,
    var offer: String? = null,
    var offerId: String? = null,
    var numContr: String? = null,
    var typeContr: String? = null,
    var state: String? = null,
    var date: Date? = null,
    var methodPay: String? = null,
    var portalCode: String? = null,
    var duration: String? = null,
    var isActived: Boolean = false,
    var isPremiumOffer: Boolean = false,
    var isConsentOffer: Boolean = false,
) : Parcelable
