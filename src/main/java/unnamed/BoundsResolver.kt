/*
 * Builds paywall cell view holders and acts as a Volley JSON listener whose callbacks only log.
 * createDefaultPaywallCell turns mask bits into a source screen and padding choice, then delegates
 * to createPaywallCell. createPaywallCell inflates the cell layout, optionally resets its
 * horizontal padding and wraps it in a CellViewHolder. The interface overrides return fixed
 * values, the read methods always throw, and next always returns false.
 */
package unnamed

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.google.protobuf.ByteString
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.NoSuchElementException
import java.util.Objects

class BoundsResolver : ProtocolVersioned,
    com.ue.projects.framework.ueconnectivity.interfaces.VolleyJSONObjectConnectionListener {
    /**
     * kind selects behaviour at runtime. toString special-cases 27, and apply2
     * special-cases 18.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

     override fun toString(): String {
         return when(kind){
             // Kind 27 gets this fixed label; any other kind falls back to Object's default of
             // class name and hash code.
             27 -> "SharingStarted.Lazily"
             else -> super.toString()
         }
    }

    override fun getFlags(): Int {
        return 3
    }

    override fun protocol(): Int {
        return 1
    }

    fun readLong(): Long {
        // Always throws NoSuchElementException, whatever kind is.
        throw NoSuchElementException()
    }

    override fun getPriority(): Int {
        return 1
    }

    fun onEmpty(value: Any?) {
    }

    fun readLongAlt(): Long {
        throw NoSuchElementException()
    }

    override fun getItems(): MutableList<Any?> {
        // Collections.emptyList is immutable, so adding to this returned MutableList throws
        // UnsupportedOperationException.
        return Collections.emptyList()
    }

    companion object{
        @JvmStatic
        fun createPaywallCell(
            group: ViewGroup,
            itemSource: ItemSource,
            fragment: CmsItemDetailFragment2,
            host: AdsListener,
            sourceScreen: String?,
            horizontalPaddingOverride: Int?
        ): CellViewHolder {
            val paywallCellView: View? = EnumUtils.inflate(group, R.layout.paywall_item_cell, group, false)

            if (horizontalPaddingOverride != null) {
                // The override is a dimension resource id, not pixels; getDimensionPixelSize
                // converts it to pixels.
                val paddingPx = group.context.resources.getDimensionPixelSize(horizontalPaddingOverride)
                // Only left and right are replaced; top and bottom keep the inflated layout's
                // values.
                paywallCellView?.setPadding(paddingPx, paywallCellView.paddingTop, paddingPx, paywallCellView.paddingBottom)
            }

            // The padding step uses a safe call, so a null inflation result gets here and
            // requireNonNull throws NullPointerException.
            return CellViewHolder(Objects.requireNonNull(paywallCellView), itemSource, fragment, host, sourceScreen, null)
        }

        // Bit 0x10 selects the default source screen, bit 0x40 drops the horizontal padding
        @JvmStatic
        fun createDefaultPaywallCell(
            group: ViewGroup,
            itemSource: ItemSource,
            fragment: CmsItemDetailFragment2,
            host: AdsListener,
            sourceScreen: String?,
            mask: Int
        ): CellViewHolder {
            // For mask 0x50, the source screen becomes "paywall-estatico" and the padding override
            // is null, so the layout keeps its own padding. For mask 0, the caller's sourceScreen
            // and this dimension are used.
            val horizontalPadding: Int? = R.dimen.paywall_horizontal_padding
            return createPaywallCell(
                group,
                itemSource,
                fragment,
                host,
                if ((mask and 0x10) != 0) "paywall-estatico" else sourceScreen,
                if ((mask and 0x40) != 0) null else horizontalPadding
            )
        }
    }

    fun next(): Boolean {
        // Always false, so a caller looping on next never reaches readLong.
        return false
    }

    override fun onSuccess(obj: JSONObject) {
        // Only logs; the response body is ignored.
        Log.d("StatsTracker", "callToUrlAnalytic onSuccess")
    }

    override fun onError(pmg: com.android.volley.VolleyError) {
        Log.d("StatsTracker", "callToUrlAnalytic onError: " + pmg.toString())
    }

}
