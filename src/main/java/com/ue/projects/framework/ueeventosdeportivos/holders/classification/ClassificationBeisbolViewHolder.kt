/*
 * Binds one baseball standings row, working out the win percentage from the team's played and won
 * counts rather than reading a stored value. The constructor is private, so onCreate is the only
 * way to build a holder. onBind sets the row shading, tints the position flag through
 * updateBgColor, fills the text cells, and then hides any cells whose header ids appear in
 * hiddenColumns. Colour strings may leave out the leading CODE, and updateBgColor adds it before
 * parsing.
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
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoBeisbolVista

import java.math.RoundingMode
import java.text.DecimalFormat

class ClassificationBeisbolViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val viewFlagPosition: View? = itemView.findViewById( R.id.classification_beisbol_flag_position )
    private val lbPlace: TextView? = itemView.findViewById(R.id.clasificacion_beisbol_item_puesto)
    private val lbName: TextView? = itemView.findViewById(R.id.clasificacion_beisbol_item_equipo)
    private val lbPct: TextView? = itemView.findViewById(R.id.clasificacion_beisbol_item_victorias)
    private val lbWon: TextView? = itemView.findViewById(R.id.clasificacion_beisbol_item_ganados)
    private val lbLost: TextView? = itemView.findViewById(R.id.clasificacion_beisbol_item_perdidos)
    private val lbLast10: TextView? = itemView.findViewById(R.id.clasificacion_beisbol_item_last10)
    private val lbRs: TextView? = itemView.findViewById(R.id.clasificacion_beisbol_item_carreras_favor)
    private val lbRa: TextView? = itemView.findViewById(R.id.clasificacion_beisbol_item_carreras_contra)

    companion object {
        // Prefix that Color.parseColor expects. It is also used to check whether a colour string
        // already carries it.
        const val CODE = "#"
        fun onCreate(viewGroup: ViewGroup): ClassificationBeisbolViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val itemView = inflater.inflate(R.layout.clasificacion_beisbol_item, viewGroup, false)
            return ClassificationBeisbolViewHolder(itemView)
        }
    }

    fun onBind(position: Int, team: EquipoBeisbolVista, hiddenColumns: List<Int>?, isDark: Boolean) {
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, if (position % 2 == 0) R.color.item_classification_bg1 else R.color.item_classification_bg2))
        lbPlace?.text = team.puesto
        updateBgColor(team, isDark, viewFlagPosition)
        lbName?.text = team.nombre
        // The pattern allows up to three decimals and forces no integer digit, and values are
        // truncated rather than rounded. For example, 7 won of 9 played is 0.7777…, which prints
        // as ".777".
        val format = DecimalFormat("#.###")
        format.roundingMode = RoundingMode.DOWN
        // Both counts must be present. A count that is present but not numeric falls back to 1.
        // Zero games played leaves the cell empty instead of showing an infinite ratio.
        if (!team.jugados.isNullOrEmpty() && !team.ganados.isNullOrEmpty()) {
            val won = team.ganados?.toDoubleOrNull() ?: 1.0
            val total = team.jugados?.toIntOrNull() ?: 1
            lbPct?.text = if (total != 0) format.format(won / total) else ""
        } else {
            lbPct?.text = ""
        }
        lbWon?.text = team.ganados
        lbLost?.text = team.perdidos
        lbLast10?.text = team.last10
        lbRs?.text = team.carrerasFavor
        lbRa?.text = team.carrerasContra

        // This runs after every cell is filled, so text is set even in columns that end up hidden.
        hideShowColumns(hiddenColumns)
    }

    private fun updateBgColor(team: EquipoBeisbolVista, darkTheme: Boolean, view: View?) {
        val color = if (team.color == 0) {
            val strColor = if (darkTheme) team.strColorDark else team.strColor
            if (strColor.isNullOrEmpty()) {
                null
            } else {
                // The check looks for CODE anywhere in the string. So "FF0000" becomes "#FF0000",
                // while a value that already holds # passes through unchanged.
                val parserColor = if (!strColor.contains(CODE)) {
                    "$CODE$strColor"
                } else {
                    strColor
                }
                try {
                    Color.parseColor(parserColor)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
        } else {
            if (darkTheme) team.colorEquipo else team.color
        }

        color?.run { view?.setBackgroundColor(this) }
    }

    private fun hideShowColumns(hiddenColumns: List<Int>?) {
        // Each id is a header column id mapped to its matching cell. Ids with no branch are
        // ignored, and a null list hides nothing.
        hiddenColumns?.forEach { idColumn ->
            when(idColumn) {
                R.id.clasificacion_header_victorias -> lbPct?.visibility = View.GONE
                R.id.clasificacion_header_ganados -> lbWon?.visibility = View.GONE
                R.id.clasificacion_header_perdidos -> lbLost?.visibility = View.GONE
                R.id.clasificacion_header_last10 -> lbLast10?.visibility = View.GONE
                R.id.clasificacion_header_puntos_favor -> lbRs?.visibility = View.GONE
                R.id.clasificacion_header_puntos_contra -> lbRa?.visibility = View.GONE
            }
        }
    }
}
