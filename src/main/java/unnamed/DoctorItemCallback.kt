package unnamed

import android.view.View
import kotlin.Unit

/**
 * Template callback of the doctor detail paywall: once a Piano template arrives, the inline
 * banners are hidden (and stay hidden on later ad loads) and the premium paywall view is shown.
 */
class DoctorItemCallback(private val fragment: DoctorDetailFragment) : ResultSupplier {

    override fun invoke(): Any {
        fragment.bannerHidden = true
        fragment.hideBannerViews()
        fragment.paywallView?.visibility = View.VISIBLE
        return Unit
    }
}
