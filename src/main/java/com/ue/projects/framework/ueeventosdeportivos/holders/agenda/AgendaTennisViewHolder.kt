/*
 * Binds one tennis match row in the agenda: player names, both flag images, a channel label and a
 * state section. The section shows the start hour, live state, status name or set scores depending
 * on the match state. The constructor is private, so rows are built only through onCreate. Views
 * are looked up once in init, and the ten score labels are gathered in a fixed order into
 * listTexts, which formatResult walks by index. onBind fills the match-specific parts and always
 * ends by handing nativeIds and the listener to EnlacesViewHolder.onBind.
 */
package com.ue.projects.framework.ueeventosdeportivos.holders.agenda

import android.graphics.drawable.Drawable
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
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.encuentros.PartidoTenis
import com.ue.projects.framework.ueeventosdeportivos.listeners.ResultListener
import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaEncuentroClickListener
import com.ue.projects.framework.ueeventosdeportivos.utils.CalendarUtils
import com.ue.projects.framework.ueeventosdeportivos.utils.SimpleDateFormatCaps

import java.text.ParseException
import java.util.Locale
import java.util.TimeZone

class AgendaTennisViewHolder private constructor(itemView: View) : EnlacesViewHolder(itemView) {

    /**
     * Every view is nullable because the layout may lack an id, so each use below goes through a
     * safe call.
     */
    private val lbPlayer1: TextView?
    private val lbPlayer2: TextView?
    private val lbScore1A: TextView?
    private val lbScore1B: TextView?
    private val lbScore2A: TextView?
    private val lbScore2B: TextView?
    private val lbScore3A: TextView?
    private val lbScore3B: TextView?
    private val lbScore4A: TextView?
    private val lbScore4B: TextView?
    private val lbScore5A: TextView?
    private val lbScore5B: TextView?
    private val lbSection: TextView?
    private val lbChannel: TextView?
    private val imgLocal: ImageView?
    private val imgVisit: ImageView?
    private val lbVS: TextView?
    private val lbNotAvailable: TextView?
    private val containerResults: ViewGroup?

    private val listTexts: ArrayList<TextView?> = ArrayList()

    init {
        this.lbPlayer1 = itemView.findViewById(R.id.resultado_tenis_jugador1)
        this.lbPlayer2 = itemView.findViewById(R.id.resultado_tenis_jugador2)
        this.lbScore1A = itemView.findViewById(R.id.resultado_tenis_result1a)
        this.lbScore1B = itemView.findViewById(R.id.resultado_tenis_result1b)
        this.lbScore2A = itemView.findViewById(R.id.resultado_tenis_result2a)
        this.lbScore2B = itemView.findViewById(R.id.resultado_tenis_result2b)
        this.lbScore3A = itemView.findViewById(R.id.resultado_tenis_result3a)
        this.lbScore3B = itemView.findViewById(R.id.resultado_tenis_result3b)
        this.lbScore4A = itemView.findViewById(R.id.resultado_tenis_result4a)
        this.lbScore4B = itemView.findViewById(R.id.resultado_tenis_result4b)
        this.lbScore5A = itemView.findViewById(R.id.resultado_tenis_result5a)
        this.lbScore5B = itemView.findViewById(R.id.resultado_tenis_result5b)
        this.lbSection = itemView.findViewById(R.id.periodo_encuentro_txt)
        this.lbChannel = itemView.findViewById(R.id.canal_encuentro_txt)
        this.imgLocal = itemView.findViewById(R.id.item_bandera_local)
        this.imgVisit = itemView.findViewById(R.id.item_bandera_visitante)
        this.lbVS = itemView.findViewById(R.id.resultados_encuentro_vs)
        this.lbNotAvailable = itemView.findViewById(R.id.resultados_encuentro_not_available)
        this.containerResults = itemView.findViewById(R.id.resultados_encuentro)

        // The list order set here is what formatResult relies on to pair each score label with a
        // player and a set.
        addViewsToArraylist()
    }

    /**
     * A null match leaves the previous row content and click listener in place. Only the parent
     * binding still runs.
     */
    fun onBind(match: PartidoTenis?,
               nativeIds: List<NativeIds>?,
               listener: UEAgendaEncuentroClickListener) {

        match?.let {
            lbPlayer1?.text = it.local.nombre
            lbPlayer2?.text = it.visitante.nombre

            loadShieldTeams(it)

            updateLabelsByState(it)

            // The lambda captures this match. A click does nothing when urlWeb is null or empty,
            // so rows without a web link are inert.
            itemView.setOnClickListener { _ ->
                if (!TextUtils.isEmpty(it.urlWeb)) {
                    listener.onEventClickListener(it.nombre, it.competicion.nombre,
                        it.local.nombre, it.visitante.nombre, it.urlWeb,
                        it.editorialInfoUrlCronica, it.editorialInfoUrlPrevia,
                        it.codigoDeporteUnificado, it.id)
                }
            }

        }

        // Runs whether or not match is null, after the match-specific views are set.
        super.onBind(nativeIds, listener)

    }

    private fun updateLabelsByState(match: PartidoTenis) {

        // A null canalTv is treated like an empty one, and both hide the channel label.
        val channel = match.canalTv?:""

        if (channel.isNotEmpty()) {
            lbChannel?.visibility = View.VISIBLE
            lbChannel?.text = channel
        } else {
            lbChannel?.visibility = View.GONE
        }

        val drawable: Drawable?
        val txtSection: String
        val colorSection: Int
        // State "0" shows a clock icon and the start hour with "vs". State "1" shows a live dot,
        // the period and the not-available label. State "5" shows the state name with "vs". Any
        // other id, including a null estado, shows the period and the score container.
        when(match.estado?.id) {
            "0" -> {    //Partido sin iniciar
                drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_clock)
                // Yields an empty string if the date cannot be formatted, so the section then
                // shows no text.
                txtSection = getMatchHour(match)
                colorSection = R.color.ue_agenda_marcador_state

                lbVS?.visibility = View.VISIBLE
                containerResults?.visibility = View.GONE
                lbNotAvailable?.visibility= View.GONE
            }
            "1" -> {    //Partido en juego
                drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_circle_live_red)
                txtSection = match.periodo?:""
                colorSection = R.color.ue_agenda_marcador_live

                lbVS?.visibility = View.GONE
                containerResults?.visibility = View.GONE
                lbNotAvailable?.visibility= View.VISIBLE

                val result = match.parcial
                formatResult(result)
            }
            "5" -> {
                drawable = null
                // The !! cannot fail here, because reaching this branch means estado?.id equalled
                // "5", so estado is non-null.
                txtSection = match.estado!!.nombre
                colorSection = R.color.ue_agenda_marcador_state

                lbVS?.visibility = View.VISIBLE
                containerResults?.visibility = View.GONE
                lbNotAvailable?.visibility= View.GONE
            }
            else -> {
                drawable = null
                txtSection = match.periodo?:""
                colorSection = R.color.ue_agenda_marcador_state

                lbVS?.visibility = View.GONE
                containerResults?.visibility = View.VISIBLE
                lbNotAvailable?.visibility= View.GONE

                val result = match.parcial
                formatResult(result)

            }
        }

        // All three properties are set on every bind. A null drawable removes an icon left over
        // from an earlier state.
        lbSection?.text = txtSection
        lbSection?.setTextColor(ContextCompat.getColor(itemView.context, colorSection))
        lbSection?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

    }

    /**
     * Parses fecha as UTC, using a format that CalendarUtils chooses for that string, then
     * re-prints it in the device time zone. If no format is found or parsing fails, the result is
     * "".
     */
    private fun getMatchHour(match: PartidoTenis): String {
        val sdfTime = CalendarUtils.getDateFormat(match.fecha, Locale.getDefault())
        var hourTime = ""

        sdfTime?.let { formatDate ->

            formatDate.timeZone = TimeZone.getTimeZone("UTC")
            try {

                val dateTime = sdfTime.parse(match.fecha)
                val sdfHour = SimpleDateFormatCaps(CalendarUtils.OUTPUT_HOUR_FORMAT_MARCADORES, Locale.getDefault())
                sdfHour.timeZone = TimeZone.getDefault()

                dateTime?.let{
                    hourTime = sdfHour.format(dateTime)
                }

            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }

        return hourTime
    }


    /**
     * Any failed image load falls back to the default flag. Exceptions are caught and printed so a
     * broken loader does not stop the rest of the bind. Nothing loads if connectionsDataInterface
     * is null.
     */
    private fun loadShieldTeams(match: PartidoTenis?) {
        try {
            UEDeportivosManager.instance.connectionsDataInterface?.loadImage(
                match?.local?.imageUrl,
                imgLocal,
                object : ResultListener {
                    override fun onLoadFinished(view: ImageView?, loadResult: ResultListener.LoadResult) {
                        if (view != null && loadResult == ResultListener.LoadResult.RESULT_FAIL) {
                            view.setImageResource(R.drawable.ic_esc_default)
                        }
                    }
                })
            UEDeportivosManager.instance.connectionsDataInterface?.loadImage(
                match?.visitante?.imageUrl,
                imgVisit,
                object : ResultListener {
                    override fun onLoadFinished(view: ImageView?, loadResult: ResultListener.LoadResult) {
                        if (view != null && loadResult == ResultListener.LoadResult.RESULT_FAIL) {
                            view.setImageResource(R.drawable.ic_esc_default)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Index 2k holds player 1's score for set k+1 and index 2k+1 holds player 2's. Five sets give
     * ten labels.
     */
    private fun addViewsToArraylist() {
        listTexts.add(lbScore1A)
        listTexts.add(lbScore1B)
        listTexts.add(lbScore2A)
        listTexts.add(lbScore2B)
        listTexts.add(lbScore3A)
        listTexts.add(lbScore3B)
        listTexts.add(lbScore4A)
        listTexts.add(lbScore4B)
        listTexts.add(lbScore5A)
        listTexts.add(lbScore5B)
    }

    // Scores alternate per set: even index is the first player, odd index the second one
    private fun formatResult(str: String) {

        // "-" and ";" both act as separators. For example, "6-4;3-6;7-5" becomes [6,4,3,6,7,5], so
        // labels 0 to 5 are shown and 6 to 9 are hidden.
        val list: ArrayList<String> = ArrayList(str.replace("-", ";").split(";"))

        listTexts.forEachIndexed { i, textView ->
            if (i < list.size && !TextUtils.isEmpty(list[i])) {
                // Gray stays the colour when either score in the pair is not a number, since the
                // exception skips the comparison.
                var color: Int = R.color.ue_agenda_marcador_text_gray
                try {
                    if (i % 2 == 0) {
                        // In the example, index 0 (6 vs 4) is winner-coloured, and index 2 (3 vs
                        // 6) stays gray. An even entry with no partner stays gray, and equal
                        // scores leave both labels gray.
                        if (i + 1 < list.size && list[i].toInt() > list[i + 1].toInt()) {
                            color = R.color.ue_agenda_marcador_winner
                        } else {
                            color = R.color.ue_agenda_marcador_text_gray
                        }
                    } else {
                        // Compares with the preceding entry, so index 3 (6 vs 3) in the example
                        // gets the winner colour.
                        if (list[i].toInt() > list[i - 1].toInt()) {
                            color = R.color.ue_agenda_marcador_winner
                        } else {
                            color = R.color.ue_agenda_marcador_text_gray
                        }
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                textView?.setTextColor(ContextCompat.getColor(itemView.context, color))
                textView?.visibility = View.VISIBLE
                textView?.text = list[i]
            } else {
                textView?.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Lets Java callers write AgendaTennisViewHolder.onCreate(...). This is the only way to
         * build an instance, because the constructor is private.
         */
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): AgendaTennisViewHolder {
            return AgendaTennisViewHolder(
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.agenda_resultado_tenis_item, viewGroup, false)
            )
        }
    }

}
