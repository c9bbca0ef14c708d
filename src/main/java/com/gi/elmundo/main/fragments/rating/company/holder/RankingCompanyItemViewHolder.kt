/*
 * Binds one CompanyRanking to a row of the company ranking list. The onCreate factory inflates the
 * row layout and hands over the selection callback, which onBind attaches to the row container.
 * The filter type decides which columns show: sector for PTS, CCAA and ANY, and employee count
 * otherwise. The sub-position, which is the adapter position plus one, is hidden only for ANY.
 */
package com.gi.elmundo.main.fragments.rating.company.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.CompanyRanking
import com.gi.elmundo.main.fragments.rating.company.adapter.RankingCompanyAdapter
import java.text.NumberFormat
import java.util.Locale
import kotlin.jvm.JvmStatic

class RankingCompanyItemViewHolder(itemView: View,private val onCompanySelected: (CompanyRanking?)->Unit) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup,onCompanySelected: (CompanyRanking?)->Unit): RankingCompanyItemViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_ranking_best_companies, viewGroup, false)
            return RankingCompanyItemViewHolder(view,onCompanySelected)
        }

    }

    private val container: View? = itemView.findViewById(R.id.ranking_best_companies_item_container)

    private val lbRankingPlace: TextView? = itemView.findViewById(R.id.position_value)
    private val lbRankingSubPlace: TextView? = itemView.findViewById(R.id.sub_position_value)
    private val lbNameName: TextView? = itemView.findViewById(R.id.name_value)
    private val lbPoints: TextView? = itemView.findViewById(R.id.pt_value)
    private val viewGradientPremium: View? = itemView.findViewById(R.id.gradient_premium)
    private val lbSector:TextView? = itemView.findViewById(R.id.sector_value)
    private val lbNEmployee:TextView? = itemView.findViewById(R.id.n_employee_value)

    /**
     * Holds the bound company's positionList, or 0 when the company or that value is null.
     */
    private var mPosition: Int = 0

    fun onBind(company: CompanyRanking?, position: Int,showGradient:Boolean,filterType: RankingCompanyAdapter.Companion.FilterType) {

        lbNameName?.text = company?.name
        viewGradientPremium?.visibility = if(showGradient)View.VISIBLE else View.GONE

        // The listener is replaced on every bind, so a recycled row reports the company it was
        // last bound to, which may be null.
        container?.setOnClickListener{
            onCompanySelected(company)
        }

        mPosition = company?.positionList ?: 0

        lbSector?.text = company?.sector ?:""
        lbSector?.visibility= if(filterType == RankingCompanyAdapter.Companion.FilterType.PTS ||
            filterType == RankingCompanyAdapter.Companion.FilterType.CCAA || filterType == RankingCompanyAdapter.Companion.FilterType.ANY)View.VISIBLE else View.GONE
        // Reads the sector visibility set just above, so the order matters: the employee count
        // shows exactly when the sector is hidden. If lbSector is null, its visibility is null
        // rather than GONE, so the employee count is hidden.
        lbNEmployee?.visibility = if(lbSector?.visibility ==View.GONE)View.VISIBLE else View.GONE
        lbRankingSubPlace?.visibility = if(filterType ==  RankingCompanyAdapter.Companion.FilterType.ANY)View.GONE else View.VISIBLE
        // The number is formatted with default-locale grouping, for example 12500 becomes "12,500"
        // in an English locale; it is empty when null.
        lbNEmployee?.text = company?.nEmployee?.let { NumberFormat.getInstance().format(it) } ?: ""
        // Uses string templating, so a null company or position shows the text "null".
        lbRankingPlace?.text = "${company?.position}"
        // This is the row's adapter index plus one, for example index 0 shows "1", and it does not
        // depend on the company's own position.
        lbRankingSubPlace?.text = String.format(Locale.getDefault(), "%d", position + 1)
        lbPoints?.text = company?.pts?.let { NumberFormat.getInstance().format(it) } ?: ""

    }

}
