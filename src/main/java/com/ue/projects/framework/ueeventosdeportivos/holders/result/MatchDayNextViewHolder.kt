/*
 * Binds one row for a match that has not been played yet, in a RecyclerView. The companion
 * onCreate inflates the row, and init looks up the row's views once. onBind then fills in both
 * team crests and names, a time or status label and an optional TV channel, and sets a click
 * handler. The crests are loaded through UEDeportivosManager's image loader, which falls back to a
 * default crest. The cancelled and postponed status codes are the ones defined on
 * MatchDayViewHolder, so both row types test a match's state the same way.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.result

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ue.projects.framework.ueeventosdeportivos.R
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EncuentroVista
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener

class MatchDayNextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * All view fields are nullable, and every use goes through ?., so a layout that lacks one of
     * these ids just skips that part of the row.
     */
    private val imgLocal: ImageView?
    private val lbLocalTeam: TextView?
    private val imgVisit: ImageView?
    private val lbVisitTeam: TextView?
    private val lbHour: TextView?
    private val lbChannelTv: TextView?

    init {
        imgLocal = itemView.findViewById(R.id.resultados_encuentro_item_local_flag)
        lbLocalTeam = itemView.findViewById(R.id.resultados_encuentro_item_local_team)
        imgVisit = itemView.findViewById(R.id.resultados_encuentro_item_visit_flag)
        lbVisitTeam = itemView.findViewById(R.id.resultados_encuentro_item_visit_team)
        lbHour = itemView.findViewById(R.id.resultados_encuentro_item_hora)
        lbChannelTv = itemView.findViewById(R.id.resultados_encuentro_item_canal_tv)
    }

    companion object {
        fun onCreate(viewGroup: ViewGroup): MatchDayNextViewHolder {
            // attachToRoot is false because RecyclerView attaches the holder's view itself, while
            // passing the parent still gives the row its layout params.
            val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.resultados_encuentro_proximo_item, viewGroup, false)
            return MatchDayNextViewHolder(itemView)
        }
    }

    fun onBind(matchDay: EncuentroVista, mListener: OnMatchDayClickListener) {
        // A null or empty URL sets the default crest at once without calling the loader; if
        // connectionsDataInterface is null, this call sets no image at all.
        if (!TextUtils.isEmpty(matchDay.local.imageUrl ?: "")) {
            // On RESULT_FAIL the callback swaps in the default crest; on any other result it sets
            // the view's current drawable back onto the view.
            UEDeportivosManager.instance.connectionsDataInterface?.loadImage(matchDay.local.imageUrl, imgLocal, ResultListener { view, result ->
                view?.setImageDrawable(if (result == ResultListener.LoadResult.RESULT_FAIL)
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_esc_default) else view.drawable)
            })
        } else {
            imgLocal?.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_esc_default))
        }

        // A null name becomes an empty string, so a reused row never keeps the previous match's
        // text.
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

        // For states "5", "8" or "9" the time slot shows the state name instead of the kickoff
        // time, and falls back to the suspend string when the state name is empty.
        if (TextUtils.equals(matchDay.estadoId, MatchDayViewHolder.TYPE_MATCH_CANCELLED_FOOTBALL) ||
                TextUtils.equals(matchDay.estadoId, MatchDayViewHolder.TYPE_MATCH_CANCELLED) ||
                TextUtils.equals(matchDay.estadoId, MatchDayViewHolder.TYPE_MATCH_POSTPONED)) {
            lbHour?.text = if (!TextUtils.isEmpty(matchDay.estadoName))
                matchDay.estadoName else itemView.context.getString(R.string.suspend)
        } else {
            lbHour?.text = matchDay.hora ?: ""
        }

        // Visibility is set in both branches because holders are reused, so a row that once showed
        // a channel must be hidden again when the next match has none.
        if (TextUtils.isEmpty(matchDay.canalTv ?: "")) {
            lbChannelTv?.visibility = View.GONE
        } else {
            lbChannelTv?.text = matchDay.canalTv ?: ""
            lbChannelTv?.visibility = View.VISIBLE
        }

        // Taps are ignored when url is empty; otherwise the listener gets the url, a label built
        // from fecha and hora (fecha "A" and hora "B" give "A - B"), eventoIdApi and a fixed true.
        itemView.setOnClickListener {
            if (!TextUtils.isEmpty(matchDay.url))
                mListener.onItemFootballClick(matchDay.url, matchDay.fecha + " - " + matchDay.hora, matchDay.eventoIdApi,
                        true)
        }
    }
}
