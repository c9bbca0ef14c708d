/*
 * Mutable holder pairing an optional ISkuItem and SubscriptionWeb with a subscriber flag that
 * defaults to false.
 */
package com.gi.elmundo.main.datatypes.inAppPurchases

import com.gi.elmundo.main.purchases.ISkuItem
import com.ue.projects.framework.uecoreeditorial.datatype.master.SubscriptionWeb

class PremiumOffer(
    var skuItem: ISkuItem? = null,
    var subscriptionWeb: SubscriptionWeb? = null,
    var isSubscriber: Boolean = false
)
