/*
 * Binds a latest-news row with a title, an uppercased strip label and a relative publish time, and
 * forwards taps to the interaction listener. getTime turns the minutes since publication into text
 * using minute thresholds. The "now" label is drawn in the brand red colour.
 */
package com.gi.elmundo.main.holders.portadillas

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.gi.elmundo.main.R
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UEPortadillaViewHolder

import java.util.Calendar
import java.util.Locale

@Suppress("unused")
open class UltHoraItemViewHolder(itemView: View) : UEPortadillaViewHolder(itemView) {
    private var lbTitle: TextView? = itemView.findViewById(R.id.ult_hora_item_title)
    private var lbSection: TextView? = itemView.findViewById(R.id.ult_hora_item_section)
    private var lbHour: TextView? = itemView.findViewById(R.id.ult_hora_item_time)

    companion object {
        // Minute thresholds: 1440 is one day, 2880 two days, 60 one hour and 44640 thirty-one
        // days.
        private const val DIA = 1440
        private const val DIA2 = 2880
        private const val HORA = 60
        private const val MES = 44640

        fun onCreate(viewGroup: ViewGroup): UltHoraItemViewHolder {
            val itemLayoutView = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.portadilla_utl_hora_item, viewGroup, false
            )
            return UltHoraItemViewHolder(itemLayoutView)
        }

        private fun getTime(context: Context, publishedAtTimestamp: Long): String {
            val cal = Calendar.getInstance()
            // Integer division truncates, so 119 seconds counts as 1 minute.
            val difftime = (cal.timeInMillis - publishedAtTimestamp) / 60000 // minutes

            return when {
                // Anything under a whole minute gives zero and is shown as the "now" text.
                difftime == 0L -> context.getString(R.string.ult_hora_now)
                0 <= difftime && difftime < HORA -> "$difftime ${context.getString(R.string.ult_hora_minutes)}"
                // For example, 150 minutes gives 150 / 60 = 2 with the hours label.
                HORA <= difftime && difftime < DIA -> "${difftime / HORA} ${context.getString(R.string.ult_hora_hours)}"
                DIA <= difftime && difftime < DIA2 -> context.getString(R.string.ult_hora_yesterday)
                // For example, 3000 minutes gives 3000 / 1440 = 2 with the days label; a future
                // timestamp gives a negative difference and lands in the else branch.
                DIA2 <= difftime && difftime < MES -> "${difftime / DIA} ${context.getString(R.string.ult_hora_days)}"
                else -> context.getString(R.string.ult_hora_undefined)
            }
        }
    }

    fun onBind(position: Int, item: CMSItem?, listener: UECMSListInteractionListener?) {
        // Without a context no strings or colours can be resolved, so binding stops early.
        val context = itemView.context ?: return

        // With a null listener no click handler is set.
        listener?.let { listen ->
            itemView.setOnClickListener { v ->
                Utils.preventMultiClick(v)
                listen.onNewsClick(position, item, v)
            }
        }

        // A null item leaves the labels as they were; only the click handler is updated.
        item?.let { cmsItem ->
            // Title
            if (!cmsItem.titulo.isNullOrEmpty()) {
                lbTitle?.text = cmsItem.titulo
            } else {
                lbTitle?.text = ""
            }

            // Cintillo/Section
            if (lbSection != null) {
                if (!cmsItem.cintillo.isNullOrEmpty()) {
                    // Uppercased with the device's default locale.
                    lbSection?.text = cmsItem.cintillo?.uppercase(Locale.getDefault())
                    lbSection?.visibility = View.VISIBLE
                } else {
                    lbSection?.visibility = View.GONE
                }
            }

            // Hour
            if (lbHour != null) {
                // The timestamp is used only when the publishedAt text is present; otherwise the
                // undefined label is shown.
                val hourText = if (!cmsItem.publishedAt.isNullOrEmpty()) {
                    getTime(this.context, cmsItem.publishedAtTimestamp)
                } else {
                    context.getString(R.string.ult_hora_undefined)
                }

                // The colour is chosen by comparing the text against the "now" string, so only
                // rows published within the current minute are red.
                lbHour?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (context.getString(R.string.ult_hora_now) == hourText) {
                            R.color.marca_red
                        } else {
                            R.color.ult_hora_txt
                        }
                    )
                )
                lbHour?.text = hourText
            }
        }
    }

    /**
     * Rows of this type are not preloaded.
     */
    override fun hasToPreload(): Boolean = false

    override fun recycleHolder() {}
}
