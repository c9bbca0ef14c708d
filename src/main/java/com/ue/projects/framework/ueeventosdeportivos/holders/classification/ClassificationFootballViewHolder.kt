/*
 * Binds one team row of a football standings list: onBind paints an alternating row background,
 * copies the team's position, name, points and match and goal counts into text views, colours the
 * position marker from the team's colour data and finally hides the columns listed in
 * hiddenColumns. Instances come only from onCreate, since the constructor is private; it inflates
 * the row layout without attaching it to the parent. All view lookups happen once at construction
 * and are nullable, so a layout lacking one of the ids just leaves that field null and every
 * assignment to it is skipped.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.classification

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoFutbolVista

class ClassificationFootballViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val viewFlagPosition: View? = itemView.findViewById(R.id.classification_football_flag_position)
    private val lbPlace: TextView? = itemView.findViewById(R.id.clasificacion_futbol_item_puesto)
    private val lbName: TextView? = itemView.findViewById(R.id.clasificacion_futbol_item_equipo)
    private val lbPoints: TextView? = itemView.findViewById(R.id.clasificacion_futbol_item_puntos)
    private val lbPlayed: TextView? = itemView.findViewById(R.id.clasificacion_futbol_item_jugados)
    private val lbWon: TextView? = itemView.findViewById(R.id.clasificacion_futbol_item_ganados)
    private val lbDrawn: TextView? = itemView.findViewById(R.id.clasificacion_futbol_item_empates)
    private val lbLost: TextView? = itemView.findViewById(R.id.clasificacion_futbol_item_perdidos)
    private val lbGoalsScored: TextView? = itemView.findViewById(R.id.clasificacion_futbol_item_goles_favor)
    private val lbGoalsAgainst: TextView? = itemView.findViewById(R.id.clasificacion_futbol_item_goles_contra)

    /**
     * Row parity picks the background: position 0 uses item_classification_bg1, while position 3
     * gives 3 % 2 = 1 and uses bg2. Column hiding runs last, after every text has been set.
     */
    fun onBind(position: Int, team: EquipoFutbolVista, hiddenColumns: List<Int?>?, isDark: Boolean) {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, if(position % 2 == 0) R.color.item_classification_bg1 else R.color.item_classification_bg2))
        lbPlace?.text = team.puesto
        updateBgColor(team, isDark, viewFlagPosition)
        lbName?.text = team.nombre
        lbPoints?.text = team.puntos
        lbPlayed?.text = team.jugados
        lbWon?.text = team.ganados
        lbDrawn?.text = team.empates
        lbLost?.text = team.perdidos
        lbGoalsScored?.text = team.golesMetidos
        lbGoalsAgainst?.text = team.golesEncajados
        hideShowColumns(hiddenColumns)
    }

    /**
     * An int colour of 0 means the team carries its colour as text, so the dark or light string is
     * parsed; otherwise the ready int is used, colorEquipo in dark mode and color in light mode.
     */
    private fun updateBgColor(team: EquipoFutbolVista, darkTheme: Boolean, view: View?) {
        var teamColor: Int? = null
        if (team.color == 0) {
            val tColor: String? = if (darkTheme) team.strColorDark else team.strColor
            if (!tColor.isNullOrEmpty()) {
                // A # is prepended only when the string contains none anywhere, so FF0000 becomes
                // #FF0000 while #FF0000 is kept as it is.
                val colorString = if (!tColor.contains(CODE)) CODE + tColor else tColor
                try {
                    // A malformed string throws IllegalArgumentException, which is swallowed,
                    // leaving teamColor null so the marker's background is not changed.
                    teamColor = Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    // No funciona el color.
                }
            }
        } else teamColor = if (darkTheme) team.colorEquipo else team.color

        if (teamColor != null && view != null) view.setBackgroundColor(teamColor!!)
    }

    /**
     * Entries are header view ids, not column indices; each match sets the matching cell to GONE,
     * while null entries, unknown ids and a null list change nothing.
     */
    private fun hideShowColumns(hiddenColumns: List<Int?>?) {
        hiddenColumns?.forEach { column ->
            when(column) {
                R.id.clasificacion_header_puntos -> lbPoints?.visibility = View.GONE
                R.id.clasificacion_header_jugados -> lbPlayed?.visibility = View.GONE
                R.id.clasificacion_header_ganados -> lbWon?.visibility = View.GONE
                R.id.clasificacion_header_empatados -> lbDrawn?.visibility = View.GONE
                R.id.clasificacion_header_perdidos -> lbLost?.visibility = View.GONE
                R.id.clasificacion_header_golesfavor -> lbGoalsScored?.visibility = View.GONE
                R.id.clasificacion_header_golescontra -> lbGoalsAgainst?.visibility = View.GONE
            }
        }
    }

    companion object {
        fun onCreate(viewGroup: ViewGroup): ClassificationFootballViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.clasificacion_futbol_item, viewGroup, false)
            return ClassificationFootballViewHolder(view)
        }
        /**
         * Prefix checked for and added by updateBgColor before a colour string is parsed.
         */
        const val CODE = "#"
    }
}
