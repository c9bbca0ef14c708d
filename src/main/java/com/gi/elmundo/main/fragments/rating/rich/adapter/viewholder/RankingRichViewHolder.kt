/*
 * Binds one row of the rich ranking list. The factory inflates the row layout, and the init block
 * looks up its child views once. For each profile, onBind fills in the name, rank, formatted
 * wealth and avatar, plus an optional filtered rank and a rank-change icon. Every view reference
 * is nullable, so an update is silently skipped when the layout lacks that id. The click handler
 * reads the profile captured at bind time, so onBind must run again whenever the holder is reused.
 */
package com.gi.elmundo.main.fragments.rating.rich.adapter.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.ricos.RichProfile
import com.gi.elmundo.main.fragments.rating.rich.RankingRichFragment
import com.gi.elmundo.main.fragments.rating.rich.RichSelectedListener
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.utils.customEMStyle
import com.gi.elmundo.main.views.ColorCircleDrawable
import com.google.android.material.snackbar.Snackbar
import java.text.NumberFormat
import java.util.Locale

class RankingRichViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val elementRichContainer: View?
    private val imgProfile: ImageView?
    private val lbPosition: TextView?
    private val lbFilteredPosition: TextView?
    private val lbName: TextView?
    private val lbMoney: TextView?
    private val imgPositionHistory: ImageView?
    private val mGradientPremium: View?

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): RankingRichViewHolder {
            // Inflating with attachToRoot false lets RecyclerView attach the row itself while
            // keeping the parent's layout params.
            val layout = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_richest_item, viewGroup, false)
            return RankingRichViewHolder(layout)
        }
    }

    init {
        elementRichContainer = itemView.findViewById(R.id.item_rich__container)
        imgProfile = itemView.findViewById(R.id.item_rich__img__rating)
        lbPosition = itemView.findViewById(R.id.item_rich__lb__rating_position)
        lbFilteredPosition = itemView.findViewById(R.id.item_rich__lb__filtered_rating_position)
        lbName = itemView.findViewById(R.id.item_rich__lb__name)
        lbMoney = itemView.findViewById(R.id.item_rich__heritage)
        imgPositionHistory = itemView.findViewById(R.id.item_rich__img__rating_variation_icon)
        mGradientPremium = itemView.findViewById(R.id.gradient_premium)
    }

    fun onBind(
            richProfile: RichProfile, showGradient: Boolean,
            filterType: RankingRichFragment.TypeFilter,
            listener: RichSelectedListener,
            isSmallScreen: Boolean = false
    ) {

        lbName?.text = richProfile.name ?: ""

        // The rank is written with the device's default locale, so its digits follow that locale.
        lbPosition?.text = String.format(Locale.getDefault(), "%d", richProfile.position)

        val decimalFormat = NumberFormat.getInstance()
        // A missing heritage is shown as zero. NumberFormat applies the default locale's grouping,
        // so 1234567 becomes "1,234,567" in an English locale.
        lbMoney?.text = decimalFormat.format(richProfile.heritageCurrent?.toDouble() ?: 0.0)
        imgProfile?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_primary_rich))

        // Any filter other than ANY counts as filtered. That changes both the extra rank label
        // here and the visibility of the rank-change icon below.
        val isFiltered = (filterType != RankingRichFragment.TypeFilter.ANY)
        if (isFiltered && !isSmallScreen) {
            lbFilteredPosition?.visibility = View.VISIBLE
            // The filtered rank is the row's layout position plus one, so the third visible row
            // shows 3 while lbPosition still shows the profile's own rank.
            lbFilteredPosition?.text = String.format(Locale.getDefault(),"%d",layoutPosition + 1)
        } else {
            // GONE is used on small screens and when no filter is active, so the label takes no
            // space at all.
            lbFilteredPosition?.visibility = View.GONE
        }

        mGradientPremium?.visibility = if (showGradient) View.VISIBLE else View.GONE

        // This circle drawable replaces the plain color set just above, giving the avatar a round
        // tinted background.
        imgProfile?.background = ColorCircleDrawable(ContextCompat.getColor(itemView.context, R.color.color_primary_rich))

        if (!TextUtils.isEmpty(richProfile.imgSmall)) {
            UEImageLoader.loadImage(itemView.context, richProfile.imgSmall, imgProfile, true, object : ImageListener {
                override fun onSuccess() {
                    // After a successful load, the background is cleared and then the same circle
                    // is set again.
                    imgProfile?.setBackgroundResource(0)
                    imgProfile?.background = ColorCircleDrawable(ContextCompat.getColor(itemView.context, R.color.color_primary_rich))
                }

                override fun onError() {
                    // When the load fails, a fallback image is shown instead of leaving the view
                    // empty.
                    imgProfile?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.desconocido_ricos))
                }
            })
        } else {
            // Without an image URL the drawable is cleared, so a recycled row does not keep an
            // earlier profile's picture.
            imgProfile?.setImageDrawable(null)
        }

        // Only the first 200 positions have a detail profile
        elementRichContainer?.setOnClickListener { view ->
            if (richProfile.position <= 200) {
                listener.onItemSelected(richProfile)
            } else {
                // Profiles ranked after position 200 show a short snackbar instead of calling the
                // listener.
                showUnavailableProfile(view)
            }
        }

        // The icon is updated on every bind with the filter state computed above.
        showIconByPositionHistory(richProfile, isFiltered)

    }

    /**
     *
     *  Shows a message telling that the profile is not available.
     *
     *  @param view to attach.
     *
     */
    private fun showUnavailableProfile(view: View) {
        val snackbar = Snackbar.make(view, R.string.profile_unavailable, Snackbar.LENGTH_SHORT)
        snackbar.customEMStyle(false)
        snackbar.show();
    }


    /**
     *
     *  Show icon by position history.
     *
     *  @param rich to check.
     *
     */
    private fun showIconByPositionHistory(rich: RichProfile, isFiltered: Boolean) {

        if (isFiltered) {
            // INVISIBLE keeps the icon's space, unlike GONE, so the row layout does not shift.
            imgPositionHistory?.visibility = View.INVISIBLE
        } else {
            // A null code becomes an empty string and falls through to else, which hides the icon.
            // The codes U, N and D select the up, new and down icons.
            when (rich.differencePosition ?: "") {
                "U" -> {
                    imgPositionHistory?.visibility = View.VISIBLE
                    imgPositionHistory?.setImageResource(R.drawable.ic_rich_up)
                }
                "N" -> {
                    imgPositionHistory?.visibility = View.VISIBLE
                    imgPositionHistory?.setImageResource(R.drawable.ic_rich_new)
                }
                "D" -> {
                    imgPositionHistory?.visibility = View.VISIBLE
                    imgPositionHistory?.setImageResource(R.drawable.ic_rich_down)
                }
                else -> {
                    imgPositionHistory?.visibility = View.INVISIBLE
                }
            }
        }
    }


}
