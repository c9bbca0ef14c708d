/*
 * Feeds a RecyclerView with a football lineup: row 0 shows the home team's formation on the pitch,
 * row 1 the away team's, and every later row is a bench row, home substitutes first and then away
 * substitutes. getItemViewType maps positions to the three view types, and onCreateViewHolder
 * builds the matching holder. onBindViewHolder then casts the holder back by the same position
 * rule and picks which team and which substitute index to show. A team with more than seven
 * substitutes is laid out two per row, so getItemCount and onBindViewHolder must compute the home
 * row count the same way. The lineup lives in one mutable field that updateLineup replaces.
 */
package com.gi.elmundo.main.fragments.directos.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.holders.directo.AlineacionCampoViewHolder
import com.gi.elmundo.main.holders.directo.BanquilloViewHolder
import com.gi.elmundo.main.holders.directo.OnDirectosInteractionListener
import com.gi.elmundo.main.views.AlignmentLineView
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.MatchLineup
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.TeamLineup
import kotlin.math.ceil

class AlineacionAdapter(
    private var mMatchLineup: MatchLineup,
    private val mHeight: Int,
    private val mOnDirectosInteractionListener: OnDirectosInteractionListener,
    private val mPlayerInteractionListener: AlignmentLineView.OnPlayerInteractionListener,
    private val mSubstituteInteractionListener: BanquilloViewHolder.OnSubstitutePlayerInteractionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes; the positions they belong to are fixed in getItemViewType.
     */
    companion object {
        private const val CAMPO_HOME = 2
        private const val CAMPO_AWAY = 1
        private const val BANQUILL0 = 3
    }

    /**
     * Only swaps the lineup; the caller must still notify the adapter for the rows and the item
     * count to be redrawn.
     */
    fun updateLineup(matchLineup: MatchLineup) {
        mMatchLineup = matchLineup
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CAMPO_HOME -> {
                // The flag given to the pitch holder is true for the home row and false for the
                // away row.
                AlineacionCampoViewHolder.onCreate(parent, true, mPlayerInteractionListener)
            }
            CAMPO_AWAY -> {
                AlineacionCampoViewHolder.onCreate(parent, false, mPlayerInteractionListener)
            }
            else -> {
                BanquilloViewHolder.onCreate(parent, mSubstituteInteractionListener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            // Both pitch rows are bound with the shared height; the last argument is false for the
            // home team and true for the away team.
            0 -> {
                (holder as AlineacionCampoViewHolder).onBind(
                    mOnDirectosInteractionListener,
                    mMatchLineup.equipoLocal,
                    mHeight,
                    false
                )
            }
            1 -> {
                (holder as AlineacionCampoViewHolder).onBind(
                    mOnDirectosInteractionListener,
                    mMatchLineup.equipoVisitante,
                    mHeight,
                    true
                )
            }
        }
        // With more than 7 substitutes, two players are shown per row
        var homeRows = mMatchLineup.equipoLocal.substitutesActualLineup.size
        if (homeRows > 7) {
            homeRows = ceil((homeRows.toDouble() / 2.toDouble())).toInt()
        }

        // Home bench rows occupy positions 2 to homeRows + 1; for example 9 home substitutes give
        // 5 rows at positions 2 to 6.
        if (position in 2 until (homeRows + 2)) {
            val team = mMatchLineup.equipoLocal
            if (team.substitutesActualLineup.size < 8) {
                onBindBanquilloPlayer(holder, position - 2, team)
            } else {
                onBindDoubleBanquilloPlayer(holder, position - 2, team)
            }
        }
        // Every later position belongs to the away bench, whose index restarts at 0; with 5 home
        // rows, position 7 is away row 0.
        if (position >= (homeRows + 2)) {
            val team = mMatchLineup.equipoVisitante
            if (team.substitutesActualLineup.size < 8) {
                onBindBanquilloPlayer(holder, position - 2 - homeRows, team)
            } else {
                onBindDoubleBanquilloPlayer(holder, position - 2 - homeRows, team)
            }
        }
    }

    /**
     * Two pitch rows plus each team's bench rows; for example 9 home and 5 away substitutes give 5
     * + 5 + 2 = 12 items.
     */
    override fun getItemCount(): Int {
        var homeRows = mMatchLineup.equipoLocal.substitutesActualLineup.size
        val awayRows = mMatchLineup.equipoVisitante.substitutesActualLineup.size

        if (homeRows > 7) {
            homeRows = ceil((homeRows.toDouble() / 2.toDouble())).toInt()
        }

        val rowsAway = if (awayRows > 7) {
            ceil((awayRows.toDouble() / 2.toDouble())).toInt()
        } else {
            awayRows
        }

        return homeRows + rowsAway + 2
    }

    /**
     * Binds one substitute per row; an index past the list gets an empty row, and the last flag is
     * false only for the team's first bench row.
     */
    private fun onBindBanquilloPlayer(holder: RecyclerView.ViewHolder, position: Int, team: TeamLineup) {
        if (team.substitutesActualLineup.size > position) {
            val playerLineup = team.substitutesActualLineup[position]
            (holder as BanquilloViewHolder).onBind(
                playerLineup,
                team,
                position != 0
            )
        } else {
            (holder as BanquilloViewHolder).onBind()
        }
    }

    /**
     * Row n shows substitutes 2n and 2n + 1; with 9 substitutes, row 4 holds only index 8 and the
     * right slot is null.
     */
    private fun onBindDoubleBanquilloPlayer(holder: RecyclerView.ViewHolder, position: Int, team: TeamLineup) {
        if (team.substitutesActualLineup.size > (position * 2)) {
            val playerLeft = team.substitutesActualLineup[position * 2]
            val playerRight = if (team.substitutesActualLineup.size > (position * 2) + 1) {
                team.substitutesActualLineup[(position * 2) + 1]
            } else {
                null
            }

            (holder as BanquilloViewHolder).onBind(playerLeft, playerRight, team, position != 0)
        } else {
            (holder as BanquilloViewHolder).onBind()
        }
    }

    /**
     * onBindViewHolder casts holders by position, so this mapping must stay in step with it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                CAMPO_HOME
            }
            1 -> {
                CAMPO_AWAY
            }
            else -> {
                BANQUILL0
            }
        }
    }
}
