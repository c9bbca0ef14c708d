/*
 * Binds a player card element to one RecyclerView row. The companion factory inflates a small or
 * big layout, the init block looks up each child view once and records the name's starting text
 * size, and onBindViewHolder fills text, images and click listeners from an ElementCardPlayer.
 * findViewById returns null for views a layout lacks, so every access uses a null-safe call and
 * missing views are skipped. A snippet type of "complete" shows the stats block and a bordered
 * background, and any other value hides the stats.
 */
package com.ue.projects.framework.uecoreeditorial.holders.noticias

import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementCardPlayer
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.uecoreeditorial.interfaces.UECardClickInterface
import com.ue.projects.framework.uecoreeditorial.utils.Utils

class CardPlayerItemViewHolder(itemView: View?) : UEViewHolder(itemView) {
    private var mName: TextView? = null
    private var mNumber: TextView? = null
    private var mPos: TextView? = null
    private var mAge: TextView? = null
    private var mNat: TextView? = null
    private var mTeam: TextView? = null
    private var mCompetition: TextView? = null
    private var mPlayed: TextView? = null
    private var mTotalGames: TextView? = null
    private var mGoals: TextView? = null
    private var mGoalsAvg: TextView? = null
    private var mCards: TextView? = null
    private var mCardsAvg: TextView? = null
    private var mTeamLogo: ImageView? = null
    private var mImage: ImageView? = null
    private var mStatsView: View? = null
    private var mContainerView: View? = null
    private var mShowMoreView: View? = null

    override fun recycleHolder() {

    }

    override fun hasToPreload(): Boolean {
        return false
    }

    /**
     * Pixel size of the name text as inflated, captured once in init. The resize in
     * onBindViewHolder adds its offset to this original size instead of compounding on each
     * rebind. It is 0 when the layout has no name view.
     */
    private var initialTextFontSize = 0f

    init {
        mName = itemView?.findViewById(R.id.ue_card_name)
        mNumber = itemView?.findViewById(R.id.ue_card_number)
        mPos = itemView?.findViewById(R.id.ue_card_position)
        mAge = itemView?.findViewById(R.id.ue_card_age)
        mNat = itemView?.findViewById(R.id.ue_card_nationality)
        mTeam = itemView?.findViewById(R.id.ue_card_team)
        mCompetition = itemView?.findViewById(R.id.ue_card_competition)
        mPlayed = itemView?.findViewById(R.id.ue_card_played)
        mTotalGames = itemView?.findViewById(R.id.ue_card_playedTotal)
        mGoals = itemView?.findViewById(R.id.ue_card_goals)
        mGoalsAvg = itemView?.findViewById(R.id.ue_card_goalsAvg)
        mCards = itemView?.findViewById(R.id.ue_card_cards)
        mCardsAvg = itemView?.findViewById(R.id.ue_card_cardsAvg)
        mTeamLogo = itemView?.findViewById(R.id.ue_card_team_icon)
        mImage = itemView?.findViewById(R.id.ue_card_image)

        mStatsView = itemView?.findViewById(R.id.ue_card_stats_layout)
        mContainerView = itemView?.findViewById(R.id.container)
        mShowMoreView = itemView?.findViewById(R.id.show_more)

        initialTextFontSize = mName?.textSize ?: 0f
    }

    /**
     * Title-cases only the first character and keeps the rest unchanged, so "delantero" becomes
     * "Delantero". An empty string is returned as is.
     */
    private fun String.titleCaseFirstChar(): String {
        return if (this.isNotEmpty()) {
            this[0].titlecase() + this.substring(1)
        } else {
            this
        }
    }

    /**
     * Sets all content and listeners on every call, so a recycled holder drops the previous item's
     * values. The click lambdas capture item and listener, and a null listener makes the clicks do
     * nothing.
     */
    fun onBindViewHolder(
        item: ElementCardPlayer,
        listener: UECardClickInterface?
    ) {

        // Null snippet type, team name and links become empty strings before they reach the
        // listener, while item.name is passed unchanged.
        mName?.setOnClickListener {
            listener?.onPlayerMainLinkClicked(
                item.typeCardSnippet ?: "",
                item.name,
                item.teamName ?: "",
                item.playerMainLink ?: ""
            )
        }

        mShowMoreView?.setOnClickListener {
            listener?.onPlayerStatsLinkClicked(
                item.typeCardSnippet ?: "",
                item.name,
                item.teamName ?: "",
                item.playerStatLink ?: ""
            )
        }

        mTeam?.setOnClickListener {
            listener?.onCompetitorMainLinkClicked(
                item.typeCardSnippet ?: "",
                item.name,
                item.teamName ?: "",
                item.competitorMainLink ?: ""
            )
        }

        mName?.text = item.name ?: ""
        // A null number still shows a lone "#".
        mNumber?.text = "#" + (item.number ?: "")
        // A null position sets null text, which the TextView shows as empty.
        mPos?.text = item.position?.titleCaseFirstChar()
        mAge?.text = context.getString( R.string.ue_card_age, item.age ?: "")
        mNat?.text = item.country ?: ""
        mTeam?.text = item.teamName ?: ""
        mCompetition?.text = item.competitionName ?: ""
        // getStatValueStr shows missing stats as "0", so a null goals value shows "0" and a null
        // avgGoals shows "Media: 0".
        mPlayed?.text = getStatValueStr(item.playedGames ?: "")
        mTotalGames?.text = "de " + getStatValueStr(item.totalGames ?: "")
        mGoals?.text = getStatValueStr(item.goals ?: "")
        mGoalsAvg?.text = "Media: " + getStatValueStr(item.avgGoals ?: "")
        mCards?.text = getStatValueStr(item.totalCards ?: "")
        mCardsAvg?.text = "Media: " + getStatValueStr(item.avgCards ?: "")

        // textSizeMod is converted from sp to pixels and added to the initial pixel size. For
        // example, 48 px plus an offset that converts to 6 px gives 54 px. The explicit px unit
        // keeps the converted value from being scaled again.
        if (hasToResizeTextSize()) {
            val newSize: Float = initialTextFontSize + Utils.spToPx(
                mName?.context,
                textSizeMod
            )
            mName?.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSize)
        }

        // The image is requested even when item.image is null, with an empty string passed to the
        // loader.
        mImage?.let {
            UECoreManager.getInstance().imageLoaderInterface.loadImage(
                context,
                item.image ?: "",
                it
            )
        }

        // Visibility is set in both branches, so a recycled row that showed a logo hides it when
        // the new item has none.
        if (!item.teamLogo.isNullOrEmpty()) {
            mTeamLogo?.visibility = View.VISIBLE
            mTeamLogo?.let {
                UECoreManager.getInstance().imageLoaderInterface.loadImage(
                    context,
                    item.teamLogo ?: "",
                    it
                )
            }
        } else {
            mTeamLogo?.visibility = View.GONE
        }

        //to set different layout based on typeCardSnippet
        mStatsView?.visibility = View.GONE
        // The match is case-sensitive, and a null typeCardSnippet compares unequal and gets the
        // plain background.
        if(item.typeCardSnippet.equals("complete",false)){
            mStatsView?.visibility = View.VISIBLE
            mContainerView?.setBackgroundResource(R.drawable.card_complete_border)
        } else {
            mContainerView?.setBackgroundResource(R.color.ue_cards_bg)
        }
    }

    /**
     * Callers turn null into an empty string first, so this only has to map empty input to "0".
     */
    private fun getStatValueStr(num: String): String {
        return if (TextUtils.isEmpty(num)) "0" else num
    }

    companion object{
        const val TAG = "CardPlayerCMSItemVH"
        @JvmStatic
        fun onCreateViewHolderCardPlayerCell(
            viewGroup: ViewGroup, small: Boolean
        ): RecyclerView.ViewHolder {
            // attachToRoot is false so RecyclerView can attach the row itself, while viewGroup
            // still supplies the layout params.
            val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(
                    if (small) R.layout.ue_cell_card_player_small else R.layout.ue_cell_card_player_big,
                    viewGroup, false
                )
            return CardPlayerItemViewHolder(view)
        }
    }
}
