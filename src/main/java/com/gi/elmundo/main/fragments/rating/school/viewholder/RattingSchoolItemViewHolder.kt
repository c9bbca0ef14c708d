/*
 * Renders one school row of the ranking, with its layout chosen from the ranking type when the
 * holder is created. onBind fills in name, province, score and rank. It shows an up or down
 * evolution icon only when no filter position is given; otherwise it replaces the icon with the
 * filter position. Tapping the row opens the school profile activity with the school URL and the
 * menu item URL, but only when the holder's context is an Activity.
 */
package com.gi.elmundo.main.fragments.rating.school.viewholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.CardProfileActivitySpecial
import com.gi.elmundo.main.datatypes.colegios.SchoolRanking
import java.util.Locale
import kotlin.jvm.JvmStatic

class RattingSchoolItemViewHolder(private val mContext: Context,
                                  itemView: View,
                                  private val mRankingType: Int,
                                  private val mMenuItemUrl: String? = null) : RecyclerView.ViewHolder(itemView) {

    companion object {

        /**
         * Ranking type codes passed in by the adapter; both onCreate and onBind switch on them.
         */
        private val RANKING_TYPE_BEST =  0
        private val RANKING_TYPE_NOTABLE =  1
        private val RANKING_TYPE_INTERNATIONAL =  2

        @JvmStatic
        fun onCreate(viewGroup: ViewGroup, rankingType: Int, menuItemUrl: String? = null): RattingSchoolItemViewHolder {

            // Unknown types fall back to the best-schools layout, while the type switch in onBind
            // sets no rank or score for them.
            val layout = when(rankingType) {
                RANKING_TYPE_BEST ->  R.layout.clasificacion_colegios_mejores_item
                RANKING_TYPE_NOTABLE ->  R.layout.clasificacion_colegios_notables_item
                RANKING_TYPE_INTERNATIONAL ->  R.layout.clasificacion_colegios_internacionales_item
                else -> R.layout.clasificacion_colegios_mejores_item
            }

            val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false)
            // The parent's context is kept so that openSchoolProfile can check whether it is an
            // Activity.
            return RattingSchoolItemViewHolder(viewGroup.context, view, rankingType, menuItemUrl)
        }
    }

    /**
     * findViewById returns null when the inflated layout lacks an id, and every use below is
     * null-safe, so a layout may omit any of these views.
     */
    private val container = itemView.findViewById<View>(R.id.clasificacion_colegio_item_container)
    private var lbRankingPlace = itemView.findViewById<TextView>(R.id.position_value)
    private var lbFilterPlace = itemView.findViewById<TextView>(R.id.position_filter_value)
    private var iconEvolution = itemView.findViewById<ImageView>(R.id.evolution_icon)
    private val lbSchoolName = itemView.findViewById<TextView>(R.id.colegio_nombre_value)
    private var lbPoints = itemView.findViewById<TextView>(R.id.pt_value)
    private val viewGradientPremium = itemView.findViewById<View>(R.id.gradient_premium)
    private var lbProvince = itemView.findViewById<TextView>(R.id.provincia_value)

    private var mPosition = 0

    fun onBind(school: SchoolRanking?, showGradient: Boolean, isLast: Boolean, filterPosition: Int? = null) {

        lbSchoolName?.text = school?.schoolName
        viewGradientPremium?.visibility = if (showGradient) View.VISIBLE else View.GONE
        // The listener captures this school, so rebinding a recycled holder replaces it with the
        // new row's school.
        container?.setOnClickListener { openSchoolProfile(school) }

        val position = school?.position.toString()
        mPosition = school?.positionList ?: 0

        lbProvince?.text = school?.province ?: ""

        // International rows set no rank or score, only the province, which was already written
        // above.
        when (mRankingType) {
            RANKING_TYPE_BEST -> {
                lbRankingPlace?.text = position
                lbPoints?.text = school?.score ?: ""
            }
            RANKING_TYPE_NOTABLE -> {
                lbRankingPlace?.text = position
                lbPoints?.text = school?.score ?: ""
            }
            RANKING_TYPE_INTERNATIONAL -> lbProvince?.text = school?.province ?: ""
        }

        when {
            // With no filter, evolution "U" or "N" shows the up icon and "D" the down icon. Any
            // other value, or any filter position, uses INVISIBLE, so the icon keeps its space
            // until the block below.
            filterPosition == null && (school?.evolution == "U" || school?.evolution == "N")-> {
                iconEvolution?.visibility = View.VISIBLE
                iconEvolution?.setImageResource(R.drawable.ic_school_up)
            }
            filterPosition == null && school?.evolution == "D" -> {
                iconEvolution?.visibility = View.VISIBLE
                iconEvolution?.setImageResource(R.drawable.ic_school_down)
            }
            else -> {
                iconEvolution?.visibility = View.INVISIBLE
            }
        }

        // A filter position overrides the block above: the icon becomes GONE and the label shows
        // the number in the default locale, so 3 shows as "3".
        if(filterPosition == null){
            lbFilterPlace?.visibility = View.GONE
        }else{
            iconEvolution?.visibility = View.GONE
            lbFilterPlace?.visibility = View.VISIBLE
            val positionFilterValue = String.format(Locale.getDefault(), "%d", filterPosition)
            lbFilterPlace?.text = positionFilterValue
        }

    }

    private fun openSchoolProfile(school: SchoolRanking?) {
        // A tap does nothing unless the context is an Activity (startActivityForResult needs one)
        // and the school has a non-empty URL.
        if (mContext is Activity && school != null && !school.url.isNullOrEmpty()) {
            val intent = Intent(mContext, CardProfileActivitySpecial::class.java)
            intent.putExtra("url_param", school.url)
            intent.putExtra("is_from_ranking", true)
            intent.putExtra("menu_item_url", mMenuItemUrl)
            // 3432 is the request code that the starting activity receives back in
            // onActivityResult.
            ActivityCompat.startActivityForResult(mContext, intent, 3432, null)
        }
    }

}
