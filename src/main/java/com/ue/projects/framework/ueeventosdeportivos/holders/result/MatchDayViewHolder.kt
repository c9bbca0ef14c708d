/*
 * Binds one row for a match with a score in a RecyclerView, including a strip of period
 * indicators. onCreate inflates the row, init caches its views, and onBind sets the crests, names,
 * score or status text and the indicators. Rows are reused, and onBind only adds indicator views,
 * so onUnBind must clear the strip before the holder is bound again. The state-code constants here
 * are also read by MatchDayNextViewHolder.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.result

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EncuentroVista
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener

class MatchDayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val imgLocal: ImageView?
    private val lbLocalTeam: TextView?
    private val imgVisit: ImageView?
    private val lbVisitTeam: TextView?
    private val lbResult: TextView?
    private val containerParts: LinearLayout?


    init {
        imgLocal = itemView.findViewById(R.id.resultados_encuentro_item_local_flag)
        lbLocalTeam = itemView.findViewById(R.id.resultados_encuentro_item_local_team)
        imgVisit = itemView.findViewById(R.id.resultados_encuentro_item_visit_flag)
        lbVisitTeam = itemView.findViewById(R.id.resultados_encuentro_item_visit_team)
        lbResult = itemView.findViewById(R.id.resultados_encuentro_item_result)
        containerParts = itemView.findViewById(R.id.resultados_encuentro_item_partes)
    }

    companion object {
        /**
         * These codes are compared as strings against EncuentroVista.estadoId with
         * TextUtils.equals, which treats a null estadoId as matching none of them.
         */
        const val TYPE_MATCH_POSTPONED = "9"
        const val TYPE_MATCH_CANCELLED_FOOTBALL = "5"
        const val TYPE_MATCH_CANCELLED = "8"

        fun onCreate(viewGroup: ViewGroup): MatchDayViewHolder {
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.resultados_encuentro_item, viewGroup, false)
            return MatchDayViewHolder(itemView)
        }
    }

    fun onBind(matchDay: EncuentroVista, state: Int, mListener: OnMatchDayClickListener) {
        if (!TextUtils.isEmpty(matchDay.local.imageUrl ?: "")) {
            // When the load fails the callback sets the default crest; otherwise it sets the
            // view's current drawable back onto it.
            UEDeportivosManager.instance.connectionsDataInterface?.loadImage(matchDay.local.imageUrl, imgLocal, ResultListener { view, result ->
                view?.setImageDrawable(if (result == ResultListener.LoadResult.RESULT_FAIL)
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_esc_default) else view.drawable)
            })
        } else {
            imgLocal?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_esc_default))
        }

        lbLocalTeam?.text = matchDay.local.nombre ?: ""

        if (!TextUtils.isEmpty(matchDay.visitante.imageUrl ?: "")) {
            UEDeportivosManager.instance.connectionsDataInterface?.loadImage(matchDay.visitante.imageUrl, imgVisit, ResultListener { view, result ->
                view?.setImageDrawable(
                    if (result == ResultListener.LoadResult.RESULT_FAIL)
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_esc_default) else view.drawable
                )
            })
        } else {
            imgVisit?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_esc_default))
        }
        lbVisitTeam?.text = matchDay.visitante.nombre ?: ""

        // The format string R.string.results takes the local and visiting scores as its two
        // arguments, and null scores are passed as empty strings.
        lbResult?.text = String.format(itemView.context.getString(R.string.results), matchDay.resultadoLocal ?: "", matchDay.resultadoVisitante ?: "")

        // Runs after the score is set, so for states "5", "8" or "9" it replaces the score with
        // the state name, or with the suspend string when the name is empty.
        if (TextUtils.equals(matchDay.estadoId, TYPE_MATCH_CANCELLED_FOOTBALL) ||
            TextUtils.equals(matchDay.estadoId, TYPE_MATCH_CANCELLED) ||
            TextUtils.equals(matchDay.estadoId, TYPE_MATCH_POSTPONED)) {
            lbResult?.text = if (!TextUtils.isEmpty(matchDay.estadoName))
                matchDay.estadoName else itemView.context.getString(R.string.suspend)
        }

        // A state of -1, or zero parts, hides the strip. Otherwise one indicator is added for each
        // part from 1 to numPartes, and the one whose number equals state is highlighted. For
        // example, numPartes 2 with state 2 gives two indicators with the second lit; state 0
        // gives two with none lit.
        if (state != -1 && matchDay.numPartes > 0) {
            for (i in 1..matchDay.numPartes) {
                // Inflated against containerParts for its layout params, but not attached, so that
                // addView below controls when it joins the strip.
                val viewLayout = LayoutInflater.from(itemView.context).inflate(R.layout.resultado_encuentro_parte_item, containerParts, false)

                if (state == i) {
                    viewLayout.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.marcadores_parte_on))
                }

                // Views are only appended here, so without an onUnBind between binds, indicators
                // from earlier matches would pile up in the same row.
                containerParts?.addView(viewLayout)
            }
            containerParts?.visibility = View.VISIBLE
        } else {
            containerParts?.visibility = View.GONE
        }

        // Taps do nothing when url is empty; otherwise the listener gets the url, fecha and hora
        // joined by " - ", eventoIdApi and a fixed true.
        itemView.setOnClickListener {
            if (!TextUtils.isEmpty(matchDay.url)) {
                mListener.onItemFootballClick(matchDay.url, matchDay.fecha + " - " + matchDay.hora, matchDay.eventoIdApi,
                    true)
            }
        }
    }

    /**
     * Empties the indicator strip that onBind filled, so the next onBind starts from a clean
     * container.
     */
    fun onUnBind() {
        containerParts?.removeAllViews()
    }
}
