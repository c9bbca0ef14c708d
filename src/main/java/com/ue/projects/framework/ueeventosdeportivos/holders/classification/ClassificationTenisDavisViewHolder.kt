/*
 * Binds one team standings row from an EquipoTennisDavisVista. onCreate inflates the row, and init
 * looks up its views once. Then onBind stripes the background by position, colours the flag view
 * through updateBgColor, copies place, name, played, won, lost and set counts into the labels, and
 * hides the columns the caller lists. The team strings are assigned directly, with no null
 * fallback and no derived column.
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
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoTennisDavisVista

class ClassificationTenisDavisViewHolder private constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val viewFlagPosition: View?
    private val lbPlace: TextView?
    private val lbName: TextView?
    private val lbPlayed: TextView?
    private val lbWon: TextView?
    private val lbLost: TextView?
    private val lbStatisticWon: TextView?
    private val lbStatisticLost: TextView?
    fun onBind(
        position: Int,
        team: EquipoTennisDavisVista,
        hiddenColumns: List<Int?>?,
        isDark: Boolean
    ) {
        // Even positions get item_classification_bg1 and odd ones get item_classification_bg2, so
        // position 4 uses bg1 and position 7 uses bg2.
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                if (position % 2 == 0) R.color.item_classification_bg1 else R.color.item_classification_bg2
            )
        )
        lbPlace?.text = team.puesto
        updateBgColor(team, isDark, viewFlagPosition)
        lbName?.text = team.nombre
        lbPlayed?.text = team.jugados
        lbWon?.text = team.ganados
        lbLost?.text = team.perdidos
        lbStatisticWon?.text = team.setsGanados
        lbStatisticLost?.text = team.setsPerdidos
        // Column hiding runs after every label is filled, so a hidden cell still holds current
        // text if it is shown again elsewhere.
        hideShowColumns(hiddenColumns)
    }

    private fun updateBgColor(team: EquipoTennisDavisVista, darkTheme: Boolean, view: View?) {
        var color: Int? = null
        // A color of 0 selects the string path: the theme's hex string gets a leading # when it
        // contains none, so "00FF00" becomes "#00FF00". A non-zero color takes colorEquipo in the
        // dark theme and color otherwise.
        if (team.color == 0) {
            val strColor = if (darkTheme) team.strColorDark else team.strColor
            if (!strColor.isNullOrEmpty()) {
                val toParse =
                    if (strColor.contains(CODE)) strColor else "$CODE$strColor"
                try {
                    // An unreadable colour string makes parseColor throw IllegalArgumentException;
                    // it is ignored and color stays null.
                    color = Color.parseColor(toParse)
                } catch (e: IllegalArgumentException) {
                    //Here is catched the error and ignored
                }
            }
        } else color = if (darkTheme) team.colorEquipo else team.color
        // Nothing is painted when no colour was resolved, so the flag view keeps whatever
        // background it already had.
        if (color != null) view?.setBackgroundColor(color)
    }

    /**
     * Only ids equal to one of the five header ids have an effect, each setting its cell to GONE;
     * a null list or null entries are skipped.
     */
    private fun hideShowColumns(showHideColumns: List<Int?>?) {
        if (showHideColumns != null) {
            for (column in showHideColumns) {
                if (column == R.id.clasificacion_header_jugados) lbPlayed?.visibility =
                    View.GONE
                if (column == R.id.clasificacion_header_ganados) lbWon?.visibility =
                    View.GONE
                if (column == R.id.clasificacion_header_perdidos) lbLost?.visibility =
                    View.GONE
                if (column == R.id.clasificacion_header_sets_ganados) lbStatisticWon?.visibility =
                    View.GONE
                if (column == R.id.clasificacion_header_sets_perdidos) lbStatisticLost?.visibility =
                    View.GONE
            }
        }
    }

    companion object {
        const val CODE = "#"
        /**
         * The constructor is private, so rows are created only here, inflated without attaching so
         * the RecyclerView can attach them itself.
         */
        fun onCreate(viewGroup: ViewGroup): ClassificationTenisDavisViewHolder {
            return ClassificationTenisDavisViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.clasificacion_tenis_davis_item, viewGroup, false)
            )
        }
    }

    init {
        viewFlagPosition = itemView.findViewById(R.id.classification_tenis_flag_position)
        lbPlace = itemView.findViewById(R.id.clasificacion_tenis_item_puesto)
        lbName = itemView.findViewById(R.id.clasificacion_tenis_item_equipo)
        lbPlayed = itemView.findViewById(R.id.clasificacion_tenis_item_jugados)
        lbWon = itemView.findViewById(R.id.clasificacion_tenis_item_ganados)
        lbLost = itemView.findViewById(R.id.clasificacion_tenis_item_perdidos)
        lbStatisticWon = itemView.findViewById(R.id.clasificacion_tenis_estadisticas_ganados)
        lbStatisticLost = itemView.findViewById(R.id.clasificacion_tenis_estadisticas_perdidos)
    }
}
