/*
 * Binds one table-tennis standings row. onCreate inflates the row layout, and the init block looks
 * up its views once. After that, onBind fills them from an EquipoTableTennisVista each time the
 * row is shown. It stripes the row by position, paints the flag view through updateBgColor, writes
 * each stat as text with null shown as empty, derives the total column from games won and then
 * hides any columns the caller lists.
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
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EquipoTableTennisVista

class ClassificationTableTennisViewHolder private constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    /**
     * All views are looked up once in init and are nullable because findViewById yields null when
     * the layout lacks the id, so every use goes through a safe call.
     */
    private val viewFlagPosition: View?
    private val lbPlace: TextView?
    private val lbName: TextView?
    private val lbPlayed: TextView?
    private val lbWon: TextView?
    private val lbLost: TextView?
    private val lbGoalsScored: TextView?
    private val lbGoalsConceded: TextView?
    private val lbGoalsTotal: TextView?
    
    fun onBind(position: Int, team: EquipoTableTennisVista, hiddenColumns: List<Int?>?, isDark: Boolean) {
        // Rows alternate colours by position: even positions such as 0 or 2 get
        // item_classification_bg1, and odd ones such as 3 get item_classification_bg2.
        itemView.setBackgroundColor(
            ContextCompat.getColor(
                itemView.context,
                if (position % 2 == 0)
                    R.color.item_classification_bg1
                else
                    R.color.item_classification_bg2
            )
        )
        
        lbPlace?.text = team.puesto ?: ""
        updateBgColor(team, isDark, viewFlagPosition)
        lbName?.text = team.nombre ?: ""
        lbPlayed?.text = team.jugados ?: ""
        lbWon?.text = team.ganados ?: ""
        lbLost?.text = team.perdidos ?: ""
        lbGoalsScored?.text = team.puntosFavor ?: ""
        lbGoalsConceded?.text = team.puntosContra ?: ""
        
        // The total is twice the games won, so "5" shows 10; a null or non-numeric value counts as
        // 0 and shows 0.
        val gamesWon: Int = team.ganados?.toIntOrNull() ?: 0
        lbGoalsTotal?.text = "${gamesWon * 2}"
        
        hideShowColumns(hiddenColumns)
    }
    
    private fun updateBgColor(team: EquipoTableTennisVista, darkTheme: Boolean, view: View?) {
        var color: Int? = null
        // A color of 0 means no numeric colour is set, so the hex string for the current theme is
        // parsed instead: a string without # gets one prefixed, so "1A2B3C" becomes "#1A2B3C", and
        // any string already containing # is passed as is. Otherwise the dark theme uses
        // colorEquipo and the light theme uses color.
        if (team.color == 0) {
            val strColor: String? =
                if (darkTheme) team.strColorDark
                else team.strColor
            if (!strColor.isNullOrEmpty()) {
                val toParse: String =
                    if (strColor.contains(CODE)) strColor
                    else "$CODE$strColor"
                // Color.parseColor throws IllegalArgumentException for text it cannot read; the
                // exception is swallowed, color stays null and the flag view keeps its current
                // background.
                try {
                    color = Color.parseColor(toParse)
                } catch (e: IllegalArgumentException) {
                    //Here is catched the error and ignored
                }
            }
        } else color = if (darkTheme) team.colorEquipo else team.color
        if (color != null) view?.setBackgroundColor(color)
    }
    
    /**
     * Each listed id that matches a header id hides the matching cell with GONE. Unknown ids, null
     * entries and a null list change nothing, and no cell is made visible again here.
     */
    private fun hideShowColumns(showHideColumns: List<Int?>?) {
        if (showHideColumns != null) {
            for (column in showHideColumns) {
                if (column == R.id.clasificacion_header_jugados)
                    lbPlayed?.visibility = View.GONE
                if (column == R.id.clasificacion_header_ganados)
                    lbWon?.visibility = View.GONE
                if (column == R.id.clasificacion_header_perdidos)
                    lbLost?.visibility = View.GONE
                if (column == R.id.clasificacion_header_puntos_favor)
                    lbGoalsScored?.visibility = View.GONE
                if (column == R.id.clasificacion_header_puntos_contra)
                    lbGoalsConceded?.visibility = View.GONE
                if (column == R.id.clasificacion_header_puntos_totales)
                    lbGoalsTotal?.visibility = View.GONE
            }
        }
    }
    
    companion object {
        const val CODE = "#"
        
        
        /**
         * This is the only way to build the holder, since the constructor is private; inflating
         * with attachToRoot false leaves attaching the row to the RecyclerView.
         */
        fun onCreate(viewGroup: ViewGroup) = ClassificationTableTennisViewHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.clasificacion_tenis_mesa_item, viewGroup, false)
        )
    }
    
    init {
        viewFlagPosition = itemView.findViewById(R.id.classification_tenis_mesa_flag_position)
        lbPlace = itemView.findViewById(R.id.clasificacion_tenis_mesa_item_puesto)
        lbName = itemView.findViewById(R.id.clasificacion_tenis_mesa_item_equipo)
        lbPlayed = itemView.findViewById(R.id.clasificacion_tenis_mesa_item_jugados)
        lbWon = itemView.findViewById(R.id.clasificacion_tenis_mesa_item_ganados)
        lbLost = itemView.findViewById(R.id.clasificacion_tenis_mesa_item_perdidos)
        lbGoalsScored = itemView.findViewById(R.id.clasificacion_tenis_mesa_item_favor)
        lbGoalsConceded = itemView.findViewById(R.id.clasificacion_tenis_mesa_item_contra)
        lbGoalsTotal = itemView.findViewById(R.id.clasificacion_tenis_mesa_totales)
    }
}
