/*
 * Turns one Rank into one row of a statistics table, choosing the row layout and the fields it
 * shows from a category id and a type id. The companion's onCreate inflates the layout picked by
 * getLayoutId and builds the holder with both ids kept as fields. onBind then uses those same ids
 * to fill up to seven labels and, for team totals in the goals category, the team crest. The ids
 * passed to onCreate must match the data later bound, since the layout cannot change after
 * inflation.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.statistics

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.ueeventosdeportivos.R
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager
import com.ue.projects.framework.ueeventosdeportivos.datatypes.statistics.Rank
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener

class StatisticsViewHolder private constructor(
    private val context: Context,
    itemView: View,
    private val idCategory: String?,
    private val idType: String?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each view is nullable and written through safe calls, so a layout without one of these ids
     * leaves the field null and writes to it are skipped.
     */
    private val lbPosition: TextView? = itemView.findViewById(R.id.statistics__lb__position)
    private val imgTeam: ImageView? = itemView.findViewById(R.id.statistics__img__team)
    private val lbValue1: TextView? = itemView.findViewById(R.id.statistics__lb__value_1)
    private val lbValue2: TextView? = itemView.findViewById(R.id.statistics__lb__value_2)
    private val lbValue3: TextView? = itemView.findViewById(R.id.statistics__lb__value_3)
    private val lbValue4: TextView? = itemView.findViewById(R.id.statistics__lb__value_4)
    private val lbValue5: TextView? = itemView.findViewById(R.id.statistics__lb__value_5)
    private val lbValue6: TextView? = itemView.findViewById(R.id.statistics__lb__value_6)
    private val lbValue7: TextView? = itemView.findViewById(R.id.statistics__lb__value_7)

    companion object {
        fun onCreate(
            viewGroup: ViewGroup,
            idCategory: String?,
            idType: String?
        ): StatisticsViewHolder {
            // The context is kept for showDefaultImg, which needs it to resolve the fallback
            // drawable.
            val context = viewGroup.context
            // attachToRoot is false because RecyclerView attaches item views itself; the parent is
            // passed only so the layout params are resolved.
            val view =
                LayoutInflater.from(viewGroup.context).inflate(
                    getLayoutId(idCategory, idType),
                    viewGroup,
                    false
                )
            return StatisticsViewHolder(
                context,
                view,
                idCategory,
                idType
            )
        }

        // Returns the team layout only for category "goals" with type "competitor-total-rank"; any
        // other pair, including null ids, falls back to the default item layout.
        @LayoutRes
        private fun getLayoutId(
            idCategory: String?,
            idType: String?
        ): Int {
            return when (idCategory) {
                "goals" -> if ("competitor-total-rank" == idType) R.layout.statistics_item_team else R.layout.statistics_item
                else -> R.layout.statistics_item
            }
        }
    }

    fun onBind(
        position: Int,
        rank: Rank?
    ) {
        // Turns the zero-based adapter position into the one-based rank shown, e.g. position 0
        // shows "1".
        var positionAux = position + 1

        lbPosition?.text = positionAux.toString()
        // Rows alternate colours by the shown rank: rank 2 (position 1) gets statistics_body_bg
        // and rank 1 gets statistics_body_pair_bg.
        itemView.setBackgroundResource(
            if (positionAux % 2 == 0) R.color.statistics_body_bg else R.color.statistics_body_pair_bg
        )

        // Starting from empty strings means a null rank, or a null field, shows a blank cell
        // instead of "null".
        var textValue1 = ""
        var textValue2 = ""
        var textValue3 = ""
        var textValue4 = ""
        var textValue5 = ""

        // Every category except team totals uses the same columns (name, team, metric, games or
        // count, average or sub-count); only the metric fields differ.
        when (idCategory) {
            "passes" -> {
                textValue1 = rank?.knownName ?: ""
                textValue2 = rank?.teamName ?: ""
                textValue3 = rank?.successPasses?.toString() ?: ""
                textValue4 = rank?.passes?.toString() ?: ""
                textValue5 = rank?.averageSuccessPasses?.toString() ?: ""
            }
            "assists" -> {
                textValue1 = rank?.knownName ?: ""
                textValue2 = rank?.teamName ?: ""
                textValue3 = rank?.assists?.toString() ?: ""
                textValue4 = rank?.games?.toString() ?: ""
                textValue5 = rank?.averageAssists?.toString() ?: ""
            }

            "goals" -> if ("competitor-total-rank" == idType) {
                /*statistics__lb__value_1 --> TÍTULO de la tabla*/
                textValue1 = rank?.commonName ?: ""
                /*statistics__lb__value_2 --> Goals*/
                textValue2 = rank?.goals?.toString() ?: ""
                /*statistics__lb__value_3 --> Goals Against*/
                textValue3 = rank?.goalsConceded?.toString() ?: ""
                /*statistics__lb__value_4 --> On Target Scoring Attempt*/
                textValue4 = rank?.onTargetScoringAtt?.toString() ?: ""
                /*statistics__lb__value_5 --> Fouls*/
                textValue5 = rank?.fouls?.toString() ?: ""
                /*statistics__lb__value_6 --> Yellow Card*/
                lbValue6?.text = rank?.yellowCards?.toString() ?: ""
                /*statistics__lb__value_7 --> Red Card*/
                lbValue7?.text = rank?.redCards?.toString() ?: ""

                // The image is requested only when the small-size URL is non-empty; otherwise, or
                // when loading reports anything but RESULT_OK, the default crest is shown.
                if (rank?.imageUrlSizes != null && !TextUtils.isEmpty(rank.imageUrlSizes?.s)) {
                    UEDeportivosManager.getInstance().connectionsDataInterface?.loadImage(
                        rank.imageUrlSizes?.s,
                        imgTeam,
                        ResultListener { _, result ->
                            if (result != ResultListener.LoadResult.RESULT_OK) {
                                showDefaultImg()
                            }
                        }
                    )
                } else {
                    showDefaultImg()
                }
            } else {
                // Player variant of goals: total goals, games and goals per game, matching the
                // default layout.
                textValue1 = rank?.knownName ?: ""
                textValue2 = rank?.teamName ?: ""
                textValue3 = rank?.goals?.toString() ?: ""
                textValue4 = rank?.games?.toString() ?: ""
                textValue5 = rank?.averageGoals?.toString() ?: ""
            }
            "saves" -> {
                textValue1 = rank?.knownName ?: ""
                textValue2 = rank?.teamName ?: ""
                textValue3 = rank?.saves?.toString() ?: ""
                textValue4 = rank?.games?.toString() ?: ""
                textValue5 = rank?.averageSaves?.toString() ?: ""
            }
            else -> {
                // Any category not matched above, including a null one, shows card totals split
                // into yellow and red.
                textValue1 = rank?.knownName ?: ""
                textValue2 = rank?.teamName ?: ""
                textValue3 = rank?.cards?.toString() ?: ""
                textValue4 = rank?.yellowCards?.toString() ?: ""
                textValue5 = rank?.redCards?.toString() ?: ""
            }
        }

        // The two text columns go through Html.fromHtml so names containing markup or entities
        // render as text; numeric columns are set as plain strings.
        lbValue1?.text = Html.fromHtml(textValue1)
        lbValue2?.text = Html.fromHtml(textValue2)
        lbValue3?.text = textValue3
        lbValue4?.text = textValue4
        lbValue5?.text = textValue5
    }

    /**
     * Falls back to the bundled crest, resolved through the context captured at creation.
     */
    private fun showDefaultImg() {
        imgTeam?.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_esc_default))
    }
}
