/*
 * Binds one sports match into an agenda list row, showing both teams, shields, a state label,
 * scores, a winner highlight, betting odds and click handling. onCreate inflates the row, and the
 * constructor looks up every child view once into nullable fields. onBind fills those views from
 * an EncuentroVista and then hands the nativeIds and listener to the parent holder's onBind. The
 * estadoId codes in the companion decide whether the row shows a pre-match "vs", a score, and
 * which label icon and color appear. Where a view can be hidden, its visibility is usually set in
 * both branches so a reused row doesn't keep a previous match's state.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.agenda

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ue.projects.framework.ueeventosdeportivos.R
import com.ue.projects.framework.ueeventosdeportivos.UEDeportivosManager
import com.ue.projects.framework.ueeventosdeportivos.datatypes.agenda.NativeIds
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.vistas.EncuentroVista
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaEncuentroClickListener

class AgendaEncuentroViewHolder(private val mContext: Context, itemView: View) :
    EnlacesViewHolder(itemView) {

    /**
     * Holds the factory plus the estadoId codes that onBind and updateLabelsStyle compare against;
     * any other code falls into their default branches.
     */
    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): AgendaEncuentroViewHolder {
            // Passing viewGroup with false uses the parent's layout params without attaching the
            // inflated view to it.
            val view = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.agenda_resultado_encuentro_item,
                viewGroup, false
            )

            return AgendaEncuentroViewHolder(viewGroup.context, view)
        }

        const val STATE_NOT_STARTED = "0"
        const val STATE_STARTED = "1"
        const val STATE_POSTPONED = "5"
    }

    // Team Info
    private val imgLocal: ImageView? =
        itemView.findViewById(R.id.resultados_encuentro_item_local_flag)
    /**
     * Each view is looked up once when the holder is built; an id missing from the inflated layout
     * gives null, and every use goes through ?. or a null check, so that view is just skipped.
     */
    private val lbLocalTeam: TextView? =
        itemView.findViewById(R.id.resultados_encuentro_item_local_team)
    private val imgVisit: ImageView? =
        itemView.findViewById(R.id.resultados_encuentro_item_visit_flag)
    private val lbVisitTeam: TextView? =
        itemView.findViewById(R.id.resultados_encuentro_item_visit_team)

    // Score Info
    private val containerResult: ViewGroup? =
        itemView.findViewById(R.id.resultados_encuentro)
    private val lbLocalResult: TextView? =
        itemView.findViewById(R.id.resultados_encuentro_item_result_local)
    private val lbVisitResult: TextView? =
        itemView.findViewById(R.id.resultados_encuentro_item_result_visit)
    private val lbLocalSubResult: TextView? =
        itemView.findViewById(R.id.resultados_encuentro_item_sub_result_local)
    private val lbVisitSubResult: TextView? =
        itemView.findViewById(R.id.resultados_encuentro_item_sub_result_visit)
    /**
     * Shown only before kickoff, in place of the score container.
     */
    private val lbVs: TextView? =
        itemView.findViewById(R.id.resultados_encuentro_vs)

    // Metadata Info
    private val lbChannelTV: TextView? = itemView.findViewById(R.id.channel_encuentro)
    /**
     * Receives the hour, period or state name, with a matching color and icon, from
     * updateLabelsStyle.
     */
    private val lbSection: TextView? = itemView.findViewById(R.id.periodo_encuentro_txt)

    // Cuotas info
    private val lbCuotaUno: TextView? = itemView.findViewById(R.id.directo_detalle_futbol_cuota_uno)
    private val lbCuotaEquis: TextView? =
        itemView.findViewById(R.id.directo_detalle_futbol_cuota_equis)
    private val lbCuotaEquisTitle: TextView? =
        itemView.findViewById(R.id.directo_detalle_futbol_cuota_equis_title)
    private val lbCuotaDos: TextView? = itemView.findViewById(R.id.directo_detalle_futbol_cuota_dos)
    /**
     * Toggled together with the draw odd and its title.
     */
    private val lbGuionEmpate: TextView? = itemView.findViewById(R.id.guionEmpate)

    //Cuotas Link
    private val viewCuotasLink: View? = itemView.findViewById(R.id.directo_detalle_futbol_cuotas_link)

    // Containers
    private val containerApuestas: View? = itemView.findViewById(R.id.directo_detalle_futbol_apuestas_container)
    /**
     * Odds row; hidden when there is no local odd, while containerApuestas can still appear for
     * the odds link alone.
     */
    private val containerCuotas: View? =
        itemView.findViewById(R.id.directo_detalle_futbol_cuotas_container)

    /**
     * Returns early without touching any view if the event or either team is null, so the row then
     * keeps whatever a previous bind left in it.
     */
    fun onBind(
        event: EncuentroVista?,
        nameCompetition: String?,
        nativeIds: List<NativeIds>?,
        listener: UEAgendaEncuentroClickListener?
    ) {

        if (event == null || event.local == null || event.visitante == null) return
        // Only "0" counts as pre-match; a postponed match ("5") takes the score branch and shows
        // resultadoLocal and resultadoVisitante as given.
        val isPrevia =
            AgendaEncuentroViewHolder.STATE_NOT_STARTED == event.estadoId

        // Set Names and Logos
        lbLocalTeam?.text = event.local.nombre
        lbVisitTeam?.text = event.visitante.nombre
        // Shield loading runs through the shared manager and swaps in a default shield on failure.
        loadShieldTeams(event)

        // Set Labels Style
        updateLabelsStyle(lbSection, lbChannelTV, event)

        // Set Scores and Hide VS if finished or started
        if (isPrevia) {
            containerResult?.visibility = View.GONE
            lbVs?.visibility = View.VISIBLE
        } else {
            containerResult?.visibility = View.VISIBLE
            lbLocalResult?.text = event.resultadoLocal
            lbVisitResult?.text = event.resultadoVisitante
            lbVs?.visibility = View.GONE

            // SubResults Info
            if (event.subResultadoLocal.isNullOrEmpty() ||
                event.subResultadoVisitante.isNullOrEmpty()
            ) {
                // Si falla alguna, o ninguna, no visualizo nada
                lbLocalSubResult?.visibility = View.INVISIBLE
                lbVisitSubResult?.visibility = View.GONE
            } else {
                // Todas informadas, las visualizo
                lbLocalSubResult?.visibility = View.VISIBLE
                // Sub-scores are shown only when both are non-empty; each is formatted through the
                // same in_parentheses string resource with one argument.
                lbVisitSubResult?.visibility = View.VISIBLE

                lbLocalSubResult?.text =
                    mContext.getString(R.string.in_parentheses).format(event.subResultadoLocal)
                lbVisitSubResult?.text =
                    mContext.getString(R.string.in_parentheses).format(event.subResultadoVisitante)
            }
        }

        // Highlight winner
        highlightWinner(
            lbLocalTeam, lbVisitTeam,
            lbLocalResult, lbVisitResult,
            lbLocalSubResult, lbVisitSubResult,
            event, isPrevia
        )

        // A new listener is set on every bind, so the click always uses the currently bound event;
        // it does nothing when the url is empty or no listener was passed.
        itemView.setOnClickListener {
            if (!TextUtils.isEmpty(event.url) && listener != null) {
                listener.onEventClickListener(
                    event.nombre, nameCompetition, event.local.nombre,
                    event.visitante.nombre, event.url, event.urlCronica,
                    event.urlPrevia, event.codigoDeporteUnificado, event.encuentroId
                )
            }
        }

        // Show cuotas if available
        if (containerApuestas != null) {
            // Hidden at the start of every bind and shown again only by the odds or the odds link
            // below.
            containerApuestas.visibility = View.GONE
            // The odds row depends only on cuotaLocal; cuotaVisitante is written without its own
            // check and may be empty.
            if (!TextUtils.isEmpty(event.cuotaLocal)) {
                lbCuotaUno?.text = event.cuotaLocal

                // The draw odd is optional, so its title, value and dash are shown or hidden
                // together.
                if (!TextUtils.isEmpty(event.cuotaEmpate)) {
                    lbCuotaEquisTitle?.visibility = View.VISIBLE
                    lbCuotaEquis?.visibility = View.VISIBLE
                    lbGuionEmpate?.visibility = View.VISIBLE
                    lbCuotaEquis?.text = event.cuotaEmpate
                } else {
                    lbCuotaEquisTitle?.visibility = View.GONE
                    lbCuotaEquis?.visibility = View.GONE
                    lbGuionEmpate?.visibility = View.GONE
                }

                lbCuotaDos?.text = event.cuotaVisitante
                containerCuotas?.visibility = View.VISIBLE
                containerApuestas.visibility = View.VISIBLE

                containerApuestas.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.apuestas_bg
                    )
                )
            } else {
                containerCuotas?.visibility = View.GONE
            }


            // A non-empty link alone makes the betting container visible even without odds;
            // tapping it forwards the competition, the team names and the link.
            if(event.cuotasLink != null && event.cuotasLink.isNotEmpty()){
                containerApuestas.visibility = View.VISIBLE
                viewCuotasLink?.visibility = View.VISIBLE
                viewCuotasLink?.setOnClickListener {
                    listener?.onCuotaClickListener(nameCompetition, event.local.nombre, event.visitante.nombre, event.cuotasLink)
                }
            }else {
                viewCuotasLink?.visibility = View.GONE
            }
        }

        // Bind links
        super.onBind(nativeIds, listener)
    }

    /**
     * Writes the channel and the state label; the state text, color and icon come from a single
     * when on estadoId.
     */
    private fun updateLabelsStyle(
        lbState: TextView?, lbChannel: TextView?,
        sportLiveItem: EncuentroVista?
    ) {
        // Channel TV always visible if available
        val canalTv = sportLiveItem?.canalTv ?: ""
        if (canalTv.isNotEmpty()) {
            lbChannel?.visibility = View.VISIBLE
            lbChannel?.text = canalTv
        } else {
            lbChannel?.visibility = View.GONE
        }

        var textStart = ""
        var colorStateId: Int

        var drawableIcon: Int? = null

        // For example, "0" gives the hour with a clock icon, and "1" gives the period with the red
        // live icon and live color. "5" shows estadoName with no icon, and any other code shows
        // the period with no icon; a null hour or period becomes empty text.
        when (sportLiveItem?.estadoId) {
            STATE_NOT_STARTED -> {
                drawableIcon = R.drawable.ic_clock
                textStart = sportLiveItem.hora ?: ""
                colorStateId = R.color.ue_agenda_marcador_state
            }
            STATE_STARTED -> {
                drawableIcon = R.drawable.ic_circle_live_red
                textStart = sportLiveItem.periodo ?: ""
                colorStateId = R.color.ue_agenda_marcador_live
            }
            STATE_POSTPONED -> {
                textStart = sportLiveItem.estadoName
                colorStateId = R.color.ue_agenda_marcador_state
            }
            else -> {
                textStart = sportLiveItem?.periodo ?: ""
                colorStateId = R.color.ue_agenda_marcador_state
            }
        }

        lbState?.text = textStart
        lbState?.setTextColor(ContextCompat.getColor(itemView.context, colorStateId))
        val icon = drawableIcon?.let { ContextCompat.getDrawable(itemView.context, it) }
        // A null icon clears any drawable left on the label by an earlier bind.
        lbState?.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
    }

    /**
     * Both loads are skipped if the manager has no connectionsDataInterface; a failed load puts in
     * the default shield, and any exception is printed, not rethrown.
     */
    private fun loadShieldTeams(event: EncuentroVista) {
        try {
            UEDeportivosManager.getInstance().connectionsDataInterface?.loadImage(event.local.imageUrl,
                imgLocal, ResultListener { view: ImageView?, result: ResultListener.LoadResult ->
                    if (view != null && result == ResultListener.LoadResult.RESULT_FAIL)
                        view.setImageResource(R.drawable.ic_esc_default)
                })
            UEDeportivosManager.getInstance().connectionsDataInterface?.loadImage(event.visitante.imageUrl,
                imgVisit, ResultListener { view: ImageView?, result: ResultListener.LoadResult ->
                    if (view != null && result == ResultListener.LoadResult.RESULT_FAIL)
                        view.setImageResource(R.drawable.ic_esc_default)
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Colors name, score and sub-score of each side with one shared color, the winner's or gray.
     * Scores that are null or not numeric count as 0. Before kickoff both sides are gray.
     */
    private fun highlightWinner(
        lbLocalName: TextView?,
        lbVisitName: TextView?,
        lbLocalScore: TextView?,
        lbVisitScore: TextView?,
        lbLocalSubScore: TextView?,
        lbVisitSubScore: TextView?,
        event: EncuentroVista,
        isPrevia: Boolean
    ) {
        try {
            val rLocal = event.resultadoLocal?.toIntOrNull() ?: 0
            val rVisit = event.resultadoVisitante?.toIntOrNull() ?: 0

            // Aplicar color según resultado
            val colorLocalId: Int
            val colorVisitId: Int

            if (rLocal > rVisit && !isPrevia) {
                colorLocalId = R.color.ue_agenda_marcador_winner
                colorVisitId = R.color.ue_agenda_marcador_text_gray
            } else if (rVisit > rLocal && !isPrevia) {
                colorLocalId = R.color.ue_agenda_marcador_text_gray
                colorVisitId = R.color.ue_agenda_marcador_winner
            } else {
                // Marcador puede estar empatado pero ser final por penaltis
                val subResultadoLocal = event.subResultadoLocal?.toIntOrNull() ?: 0
                val subResultadoVisitante = event.subResultadoVisitante?.toIntOrNull() ?: 0

                if (!isPrevia) {
                    if (subResultadoLocal > subResultadoVisitante) {
                        colorLocalId = R.color.ue_agenda_marcador_winner
                        colorVisitId = R.color.ue_agenda_marcador_text_gray
                    } else if (subResultadoVisitante > subResultadoLocal) {
                        colorLocalId = R.color.ue_agenda_marcador_text_gray
                        colorVisitId = R.color.ue_agenda_marcador_winner
                    } else {
                        colorLocalId = R.color.ue_agenda_marcador_text_gray
                        colorVisitId = R.color.ue_agenda_marcador_text_gray
                    }
                } else {
                    colorLocalId = R.color.ue_agenda_marcador_text_gray
                    colorVisitId = R.color.ue_agenda_marcador_text_gray
                }
            }

            // Turns the chosen color resource ids into color ints for the row's context.
            val colorLocal = ContextCompat.getColor(itemView.context, colorLocalId)
            val colorVisit = ContextCompat.getColor(itemView.context, colorVisitId)

            lbLocalName?.setTextColor(colorLocal)
            lbVisitName?.setTextColor(colorVisit)
            lbLocalScore?.setTextColor(colorLocal)
            lbVisitScore?.setTextColor(colorVisit)
            lbLocalSubScore?.setTextColor(colorLocal)
            lbVisitSubScore?.setTextColor(colorVisit)

        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }
}
