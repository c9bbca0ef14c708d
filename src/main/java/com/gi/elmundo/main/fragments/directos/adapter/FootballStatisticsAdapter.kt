/*
 * Builds the rows of a ListView that compares home and away football statistics, each row pairing
 * the local and visitor entry at the same index. Row 0 is drawn as a possession bar whose two
 * halves are sized by layout weights. Every other row is drawn as a name with two values, the
 * larger one in bold. getView reuses recycled rows through holder objects stored in the view tag,
 * and getViewTypeCount lets the list keep the two row layouts apart when recycling. reloadData
 * swaps both lists and refreshes the list.
 */
package com.gi.elmundo.main.fragments.directos.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.estadisticas.Estadistica

class FootballStatisticsAdapter(private val mContext: Context, private var mLocalStats: List<Estadistica>,
                                private var mVisitorStats: ArrayList<Estadistica>) : ArrayAdapter<Estadistica>(mContext, 0, mLocalStats) {

    companion object {

        private const val STATISTIC_VIEW_TYPE = 0
        private const val POSSESSION_VIEW_TYPE = 1
    }

    /**
     * The row count comes from the local list alone, so the visitor list must have at least as
     * many entries, since getView reads it at the same index.
     */
    override fun getCount(): Int {
        return mLocalStats.size
    }

    fun reloadData(localStatistics: ArrayList<Estadistica>, visitStatistics: ArrayList<Estadistica>) {
        mLocalStats = localStatistics
        mVisitorStats = visitStatistics
        notifyDataSetChanged()
    }

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val holderEstadistica: ViewHolderEstadistica
        val holderPosesion: ViewHolderPosesion
        // The parameter is shadowed so a freshly inflated row can replace a missing recycled one.
        var convertView = convertView

        when (getItemViewType(position)) {
            STATISTIC_VIEW_TYPE -> {
                // Child views are looked up once per inflated row; recycled rows get their holder
                // back from the tag.
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.directo_detalle_futbol_estadistica_item, parent, false)
                    holderEstadistica = ViewHolderEstadistica()
                    holderEstadistica.estadisticaNombre = convertView.findViewById(R.id.directo_detalle_futbol_estadistica_nombre)
                    holderEstadistica.localResultado = convertView.findViewById(R.id.directo_detalle_futbol_estadistica_local_resultado)
                    holderEstadistica.visitanteResultado = convertView.findViewById(R.id.directo_detalle_futbol_estadistica_visitante_resultado)
                    convertView.tag = holderEstadistica
                } else {
                    holderEstadistica = convertView.tag as ViewHolderEstadistica
                }

                val searchGlobalLocal = mLocalStats[position].valor
                val searchGlobalVisitor = mVisitorStats[position].valor

                // The larger value is bolded and a tie sets both to normal. Values that do not
                // parse as integers are only shown.
                if (searchGlobalLocal?.toIntOrNull() != null && searchGlobalVisitor?.toIntOrNull() != null) {
                    // Example: 7 against 3 bolds the local value and sets the visitor value to
                    // normal.
                    if (searchGlobalLocal!!.toInt() > searchGlobalVisitor!!.toInt()) {
                        holderEstadistica.localResultado?.setTypeface(null, Typeface.BOLD)
                        holderEstadistica.visitanteResultado?.setTypeface(null, Typeface.NORMAL)
                    } else if (searchGlobalVisitor.toInt() > searchGlobalLocal.toInt()) {
                        holderEstadistica.localResultado?.setTypeface(null, Typeface.NORMAL)
                        holderEstadistica.visitanteResultado?.setTypeface(null, Typeface.BOLD)
                    } else {
                        holderEstadistica.localResultado?.setTypeface(null, Typeface.NORMAL)
                        holderEstadistica.visitanteResultado?.setTypeface(null, Typeface.NORMAL)
                    }
                }
                holderEstadistica.estadisticaNombre?.text = mLocalStats[position].nombre
                holderEstadistica.localResultado?.text = searchGlobalLocal
                holderEstadistica.visitanteResultado?.text = searchGlobalVisitor
            }
            POSSESSION_VIEW_TYPE -> {
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.directo_detalle_futbol_posesion_item, parent, false)
                    holderPosesion = ViewHolderPosesion()
                    holderPosesion.possessionLocalView = convertView.findViewById(R.id.directo_detalle_futbol_posesion_local_valor)
                    holderPosesion.possessionVisitView = convertView.findViewById(R.id.directo_detalle_futbol_posesion_visitante_valor)
                    holderPosesion.localValor = convertView.findViewById(R.id.directo_detalle_futbol_posesion_local_resultado)
                    holderPosesion.visitValor = convertView.findViewById(R.id.directo_detalle_futbol_posesion_visitante_resultado)
                    convertView.tag = holderPosesion
                } else {
                    holderPosesion = convertView.tag as ViewHolderPosesion
                }
                val searchGlobalLocal = mLocalStats[position].valor
                val searchGlobalVisitor = mVisitorStats[position].valor
                // Equal weights of 50 split the bar in half when a value fails to parse.
                var possessionValueLocal = 50f
                var possessionValueVisitor = 50f

                try {
                    val possLocal = searchGlobalLocal!!.toFloat()
                    // Each side's weight is its share of the total, e.g. 60 and 40 give 0.6 and
                    // 0.4; only the ratio of the two weights matters for the bar.
                    possessionValueLocal = getPercentValues(possLocal, searchGlobalVisitor!!.toFloat(), searchGlobalLocal.toFloat())
                    possessionValueVisitor = getPercentValues(searchGlobalLocal.toFloat(), searchGlobalVisitor.toFloat(), searchGlobalVisitor.toFloat())
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                // The weight takes effect by reassigning the layout params, which makes the view
                // lay out again.
                var paramsPossessionLocal = holderPosesion.possessionLocalView?.layoutParams as LinearLayout.LayoutParams
                paramsPossessionLocal.weight = possessionValueLocal
                holderPosesion.possessionLocalView?.layoutParams = paramsPossessionLocal

                var paramsPossessionVisitor = holderPosesion.possessionVisitView?.layoutParams as LinearLayout.LayoutParams
                paramsPossessionVisitor.weight = possessionValueVisitor
                holderPosesion.possessionVisitView?.layoutParams = paramsPossessionVisitor

                // The labels show the raw strings with a percent sign, not the computed weights.
                val possessionValueLocalText = "$searchGlobalLocal%"
                val possessionValueVisitorText = "$searchGlobalVisitor%"



                holderPosesion.localValor?.text = possessionValueLocalText
                holderPosesion.visitValor?.text = possessionValueVisitorText
            }
        }
        // Both branches set convertView, so the empty View is returned only for a view type that
        // neither branch handles.
        return convertView?: View(parent.context)
    }

    /**
     * Returns value as a fraction of localValue + visitorValue, because the multiply and divide by
     * 100 cancel out. A zero or negative sum gives 0.5, so both sides get equal halves.
     */
    private fun getPercentValues(localValue: Float, visitorValue: Float, value: Float): Float {
        val sumValues = localValue + visitorValue
        return if (sumValues > 0.0f) {
            value * 100.0f / sumValues / 100.0f
        } else {
            0.5f
        }
    }

    /**
     * Only the first row is the possession bar; every other position is a plain statistic.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            POSSESSION_VIEW_TYPE
        } else {
            STATISTIC_VIEW_TYPE
        }
    }

    /**
     * Must match the number of distinct codes returned by getItemViewType, so the ListView
     * recycles rows of the right layout.
     */
    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * Caches the three text views of a statistic row.
     */
    inner class ViewHolderEstadistica {
        var estadisticaNombre: TextView? = null
        var localResultado: TextView? = null
        var visitanteResultado: TextView? = null
    }

    /**
     * Caches the two weighted bar views and their two labels for the possession row.
     */
    private inner class ViewHolderPosesion {
        var possessionLocalView: View? = null
        var possessionVisitView: View? = null
        var localValor: TextView? = null
        var visitValor: TextView? = null
    }
}
