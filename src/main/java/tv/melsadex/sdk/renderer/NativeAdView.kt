package tv.melsadex.sdk.renderer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import tv.melsadex.sdk.NativeAd

/**
 * The publisher's layout of a native ad. [bind] fills the views the publisher set
 * ([titleView], [bodyView]), sends the impression and makes the whole view open the ad's link.
 */
class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var titleView: TextView? = null
    var bodyView: TextView? = null

    var nativeAd: NativeAd? = null
        private set

    fun bind(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        titleView?.text = nativeAd.title
        bodyView?.text = nativeAd.body
        setOnClickListener {
            nativeAd.clickUrl?.let { url ->
                nativeAd.listener?.onAdClicked()
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
        nativeAd.listener?.onAdImpression()
    }
}
