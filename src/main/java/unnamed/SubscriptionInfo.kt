/*
 * Holds an optional SKU, an optional web subscription and a subscriber flag.
 */
package unnamed

import com.gi.elmundo.main.purchases.SkuItem

class SubscriptionInfo(
    val skuItem: SkuItem? = null,
    val subscriptionWeb: SubscriptionWeb? = null,
    val isSubscriber: Boolean = false
)
