/*
 * Binds one row of the rich ranking: name, position, formatted heritage, avatar, premium gradient
 * and a movement icon. onCreate inflates the row, and the constructor looks up the views once per
 * holder. onBind runs for each row shown. It rewrites every view it uses, so a recycled row keeps
 * nothing from its previous profile, and it routes clicks to the RichSelectedListener.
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
import com.gi.elmundo.main.fragments.rating.rich.RichSelectedListener
import com.gi.elmundo.main.interfaces.ImageListener
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.views.ColorCircleDrawable
import java.text.NumberFormat

class RatingRichViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {

        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): RatingRichViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.clasificacion_ricos_item, viewGroup, false)
            return RatingRichViewHolder(view)
        }
    }

    /**
     * findViewById gives null when the layout lacks an id, which is why every use below goes
     * through a safe call.
     */
    private val elementRichContainer = itemView.findViewById<View>(R.id.item_rich__container)
    private val imgProfile = itemView.findViewById<ImageView>(R.id.item_rich__img__rating)
    private val lbPosition = itemView.findViewById<TextView>(R.id.item_rich__lb__rating_position)
    private val lbName = itemView.findViewById<TextView>(R.id.item_rich__lb__name)
    private val lbMoney = itemView.findViewById<TextView>(R.id.item_rich__heritage)
    private val imgPositionHistory = itemView.findViewById<ImageView>(R.id.item_rich__img__rating_variation_icon)
    private val mGradientPremium = itemView.findViewById<View>(R.id.gradient_premium)

    fun onBind(richProfile: RichProfile, showGradient: Boolean, listener: RichSelectedListener) {
        lbName?.run {
            text = richProfile.name ?: ""
        }
        lbPosition?.run {
            text = richProfile.position.toString()
        }
        lbMoney?.run {
            // A null heritage shows as 0. The value is formatted with the default locale's
            // grouping: 1234567 reads "1,234,567" in en-US and "1.234.567" in es-ES. Converting to
            // Double keeps about 15 significant digits, so 123456789 displays as 123,456,789.
            text = NumberFormat.getInstance().format(richProfile.heritageCurrent?.toDouble() ?: 0.0)
        }
        // The plain colour background is overwritten a few lines down by the circular drawable in
        // the same colour.
        imgProfile?.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.color_primary_rich))

        mGradientPremium?.visibility = if (showGradient) View.VISIBLE else View.GONE
        imgProfile?.background = ColorCircleDrawable(ContextCompat.getColor(itemView.context, R.color.color_primary_rich))
        // A null or empty imgSmall clears the image, so a recycled row does not show the previous
        // profile's avatar.
        if (!TextUtils.isEmpty(richProfile.imgSmall)) {
            UEImageLoader.loadImage(itemView.context, richProfile.imgSmall, imgProfile, true, object : ImageListener {
                override fun onError() {
                    // A failed load shows the unknown-person placeholder over the coloured circle.
                    imgProfile?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.desconocido_ricos))
                }

                override fun onSuccess() {
                    // After a successful load, the background is cleared and the coloured circle
                    // is set again behind the image.
                    imgProfile?.setBackgroundResource(0)
                    imgProfile?.background = ColorCircleDrawable(ContextCompat.getColor(itemView.context, R.color.color_primary_rich))
                }
            })
        } else {
            imgProfile?.setImageDrawable(null)
        }
        elementRichContainer?.setOnClickListener {
            // Only the first 200 positions open a profile. For example, a tap on position 201 does
            // nothing.
            if (richProfile.position <= 200) {
                listener.onItemSelected(richProfile)
            }
        }
        showIconByPositionHistory(richProfile)
    }

    private fun showIconByPositionHistory(richProfile: RichProfile) {
        // Movement codes: "N" means new, "U" means up and "D" means down. Null or any other code
        // hides the icon with INVISIBLE, so the row keeps its layout space.
        when (richProfile.differencePosition ?: "") {
            "N" -> {
                imgPositionHistory?.visibility = View.VISIBLE
                imgPositionHistory?.setImageResource(R.drawable.ic_nuevo_rico)
            }
            "U" -> {
                imgPositionHistory?.visibility = View.VISIBLE
                imgPositionHistory?.setImageResource(R.drawable.ic_rich_up)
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
