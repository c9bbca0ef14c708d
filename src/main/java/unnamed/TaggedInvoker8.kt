package unnamed

import android.view.View
import kotlin.Unit

/**
 * Template callbacks of the detail paywalls, by kind. Kind 2 (the only one in use): the company
 * detail gets its Piano template, so it is marked paywalled, the info container and the banners
 * are hidden and the premium paywall view is shown.
 */
class TaggedInvoker8(private val kind: Int, private val target: Any) : ResultSupplier {

    override fun invoke(): Any {
        if (kind == 2) {
            val fragment = target as CompanyDetailFragment
            fragment.isPaywalled = true
            fragment.containerInfo?.visibility = View.GONE
            fragment.hideAdViews()
            fragment.premiumPaywallView?.visibility = View.VISIBLE
        }
        return Unit
    }
}
