/*
 * Turns many small Android callbacks into updates on one constructor-given target object, casting
 * that target to whatever type each callback needs. A callback works only when target has that
 * type; otherwise the cast throws ClassCastException. Only onCancel reads kind, and every other
 * method behaves the same whatever kind holds. No state lives here beyond kind and target: the
 * callbacks change the target's view visibility, flags and adapters directly.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.MasterItem
import com.gi.elmundo.main.fragments.rating.masters.RatingsMastersFragment
import com.gi.elmundo.main.utils.LiveFeed
import com.gi.elmundo.main.utils.LiveFeedItem
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.ue.projects.framework.dfplibrary.dfp.views.UEBannerView
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.StringTokenizer
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shared implementation of many small callbacks; [kind] selects the behaviour and
 * [target] is the object the callback works on.
 */
class DelegatingHolder(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : RequestCallback, ConnectionsInterface, Callback<Any?>, ResultCallback12, BannerEventListener {

    /**
     * Fixes kind at 6 with a preferences file as target; mode 0 is Context.MODE_PRIVATE. No method
     * here branches on 6, so which callbacks apply depends on the target's type.
     */
    constructor(context: Context) : this(6, context.getSharedPreferences("io.piano.android.composer", 0))

    private fun noOp() {}

    /**
     * Returns a new empty list and ignores kind and target; merge accepts such a list as either
     * argument.
     */
    fun defaultValue(): Any? {
        return emptyList<Any?>()
    }

    fun onPermissionGranted(permission: String?) {
        // TextUtils.equals treats a null permission as unequal here, so null does nothing; only
        // the phone-state permission starts the service.
        if (TextUtils.equals(permission, "android.permission.READ_PHONE_STATE")) {
            (target as MainView).startPhoneService()
        }
    }

    override fun onCancel() {
        when (kind) {
            // Kind 0 ignores load failures. The other kinds hide the thumbnail and the video icon.
            0 -> {}
            else -> {
                // Both views are optional, and a missing one is skipped by the safe call.
                val holder = target as PortadillaItemHolder
                holder.imageView?.visibility = View.GONE
                holder.iconView?.visibility = View.GONE
            }
        }
    }

    // Tops the current list up to the target size with items taken from the incoming list.
    fun merge(current: Any?, incoming: Any?): Any? {
        val incomingItems = incoming as List<Any?>
        val currentItems = current as List<Any?>
        // Here target must be a Number giving the size to reach. Example: a limit of 5, a current
        // list of 3 items and an incoming list of 4 give the 3 current items followed by the first
        // 2 incoming ones.
        val limit = (target as Number).toInt()
        if (limit > currentItems.size) {
            // If incoming has fewer items than needed, take returns all of them, so the result can
            // stay below limit.
            return currentItems + incomingItems.take(limit - currentItems.size)
        }
        // A current list already at or above limit is returned unchanged, never trimmed.
        return currentItems
    }

    override fun onError(str: String?) {
        // The error text is not used; with no live feed view there is nothing to hide.
        val view = (this.target as ElectionsWidgetFragment).liveFeedView
        if (view != null) {
            view.visibility = View.GONE
        }
    }

    override fun onFailure(call: Call<Any?>, e: Throwable) {
        // A failed request hides the spinner, shows the error view and stops the pull-to-refresh
        // indicator.
        val fragment = this.target as RatingsMastersFragment
        fragment.mProgressView?.visibility = View.GONE
        fragment.mErrorView?.visibility = View.VISIBLE
        fragment.refreshContainer?.isRefreshing = false
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val fragment = this.target as RatingsMastersFragment
        // The spinner is hidden before the status check, so it goes away on both outcomes.
        fragment.mProgressView?.visibility = View.GONE
        if (response.isSuccessful) {
            // The masters screen builds its rows (specialty and category headers, the premium or
            // footer row, the adapter) and then its category filter from the body.
            fragment.generateItemsList(response.body() as List<MasterItem>?)
            fragment.configSpinnerFilters()
        } else {
            // A non-2xx status reuses the failure path with a fresh Throwable that carries no
            // detail, so the error view shows.
            onFailure(call, Throwable())
        }
        fragment.refreshContainer?.isRefreshing = false
    }

    override fun onSuccess(str: String?) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            else -> {
                // A null or empty string does nothing, and the widget keeps its current state.
                if (!TextUtils.isEmpty(str)) {
                    var feed: LiveFeed? = null
                    try {
                        val json = JSONObject(str)
                        val liveFeed = LiveFeed(ArrayList())
                        // getJSONArray throws when items is missing or not an array, which leaves
                        // feed null. optString gives an empty string for absent fields, so
                        // {"items":[{"title":"A"}]} yields one item with an empty category and
                        // url.
                        val jsonArray = json.getJSONArray("items")
                        val length = jsonArray.length()
                        for (i in 0 until length) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            val entry = LiveFeedItem(
                                jsonObject.optString("title"), jsonObject.optString("category"),
                                jsonObject.optString("url")
                            )
                            liveFeed.itemLiveList?.add(entry)
                        }
                        feed = liveFeed
                    } catch (e: JSONException) {
                        // An unparsable feed is ignored.
                    }
                    val fragment = target as ElectionsWidgetFragment
                    val view = fragment.liveFeedView
                    // The view is shown and its adapter replaced only when both the view and a
                    // parsed feed exist.
                    if (view != null && feed != null) {
                        view.visibility = View.VISIBLE
                        fragment.liveFeedView!!.findViewById<RecyclerView>(R.id.recyclerContainerLiveFeed).adapter =
                            MultiTypeAdapter2(1, feed, fragment)
                    }
                }
                return
            }
        }
    }

    /**
     * A failed ad only clears the flag and leaves every view as it is.
     */
    override fun onAdFailed(errorCode: Int) {
        (target as StickyBannerController).bottomBannerLoaded = false
    }

    override fun onAdLoaded() {
        val controller = target as StickyBannerController
        // The flag is set before any view check, so it is true even when there is no close button.
        controller.bottomBannerLoaded = true
        if (controller.closeButton as View? != null) {
            val banner = (controller.bannerLayout as ViewGroup).findViewById<UEBannerView>(R.id.bannerview)
            // When the banner size reports a width of 1, the close view, the overlay and the container
            // are hidden, and no close timer is set.
            if (banner != null && banner.adViewSize != null && banner.adViewSize.width == 1) {
                (controller.closeButton as View).visibility = View.GONE
                (controller.labelText as View).visibility = View.GONE
                (controller.bannerLayout as ViewGroup).visibility = View.GONE
                return
            }
            (controller.labelText as View).visibility = View.VISIBLE
            (controller.closeButton as View).postDelayed(DispatchTask3(15, this), 5000L)
            (controller.closeButton as View).setOnClickListener { controller.hideBanner() }
        }
    }

    fun onToggle(enabled: Boolean) {
        (target as ListEntry).enabled = enabled
    }

    override fun onSuccess() {
        // Counterpart of onCancel: a successful load shows the icon again but leaves the image
        // view as it is.
        val badge = (target as PortadillaItemHolder).iconView
        if (badge != null) {
            badge.visibility = View.VISIBLE
        }
    }
}
