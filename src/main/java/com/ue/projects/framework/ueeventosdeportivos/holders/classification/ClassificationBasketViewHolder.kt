/*
 * Binds one basketball standings row: the companion onCreate inflates the row layout and passes
 * the theme flag into the holder, and onBind then fills the cached text views from an
 * EquipoBaloncestoVista and tints the position flag. Row shading alternates by adapter position.
 * The flag colour comes from updateBgColor, which prefers the team's integer colours and falls
 * back to parsing a colour string chosen by theme.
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
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBaloncestoVista

class ClassificationBasketViewHolder(itemView: View, val isDark : Boolean): RecyclerView.ViewHolder(itemView) {

    /**
     * Each view lookup is nullable, so a layout without one of these ids leaves that cell unset
     * instead of failing in onBind.
     */
    private val viewFlagPosition: View? = itemView.findViewById( R.id.classification_basket_flag_position )
    private val lbPlace: TextView? = itemView.findViewById(R.id.clasificacion_baloncesto_item_puesto)
    private val lbName: TextView? = itemView.findViewById(R.id.clasificacion_baloncesto_item_equipo)
    private val lbPlayed: TextView? = itemView.findViewById(R.id.clasificacion_baloncesto_item_jugados)
    private val lbWon: TextView? = itemView.findViewById(R.id.clasificacion_baloncesto_item_ganados)
    private val lbLost: TextView? = itemView.findViewById(R.id.clasificacion_baloncesto_item_perdidos)
    private val lbGoalsScored: TextView? = itemView.findViewById(R.id.clasificacion_baloncesto_item_goles_favor)
    private val lbGoalsAgainst: TextView? = itemView.findViewById(R.id.clasificacion_baloncesto_item_goles_contra)

    companion object {
        fun onCreate(viewGroup: ViewGroup, isDarkTheme: Boolean): ClassificationBasketViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val itemView = inflater.inflate(R.layout.clasificacion_baloncesto_item, viewGroup, false)
            return ClassificationBasketViewHolder(itemView, isDarkTheme)
        }
    }

    fun onBind(position: Int, basketTeam: EquipoBaloncestoVista) {
        // Even positions get bg1 and odd ones get bg2, so position 3 is drawn with bg2. This is
        // set again on every bind because RecyclerView reuses holders across positions.
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, if (position % 2 == 0) R.color.item_classification_bg1 else R.color.item_classification_bg2))
        updateBgColor(basketTeam, isDark, viewFlagPosition)
        lbPlace?.text = basketTeam.puesto
        lbName?.text = basketTeam.nombre
        lbPlayed?.text = basketTeam.jugados
        lbWon?.text = basketTeam.ganados
        lbLost?.text = basketTeam.perdidos
        lbGoalsScored?.text = basketTeam.golesMetidos
        lbGoalsAgainst?.text = basketTeam.golesEncajados
    }

    private fun updateBgColor(team: EquipoBaloncestoVista, darkTheme: Boolean, view: View?) {
        // When team.color is 0 the integer colours are skipped and a colour string is used
        // instead, strColorDark in dark theme and strColor otherwise.
        val color = if (team.color == 0) {
            val strColor = if (darkTheme) team.strColorDark else team.strColor
            if (strColor.isNullOrEmpty()) null else {
                // strColor must be a format Color.parseColor accepts, such as "#RRGGBB"; anything
                // else leaves no colour.
                try { Color.parseColor(strColor) } catch (e: IllegalArgumentException) { null }
            }
        } else {
            // With a non-zero team.color, dark theme takes colorEquipo instead of color.
            if (darkTheme) team.colorEquipo else team.color
        }

        // A null result leaves the flag view's current background as it is.
        color?.run { view?.setBackgroundColor(this) }
    }
}
