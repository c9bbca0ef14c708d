/*
 * Binds subscriptions into RecyclerView rows showing plan, offer, offer id, state, date and
 * payment method. The state text turns green and the cancel button shows only when the state is
 * exactly "Activo"; otherwise the text is red and the button hidden. A contract type of "No
 * renovable" also hides the button. Pressing cancel hands the row's subscription to onCancelClick,
 * and the offer and method text pass through capitalizeWords first.
 */
package com.ue.projects.framework.ueregistro.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.model.UESuscripcion
import java.text.SimpleDateFormat
import java.util.Locale

class SuscripcionAdapter(
    private val suscripciones: List<UESuscripcion>,
    private val onCancelClick: (UESuscripcion) -> Unit
) : RecyclerView.Adapter<SuscripcionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val planText: TextView? = view.findViewById(R.id.plan_suscripcion_txt)
        val offerText: TextView? = view.findViewById(R.id.offer_suscripcion_txt)
        val numText: TextView? = view.findViewById(R.id.num_suscripcion_txt)
        val stateText: TextView? = view.findViewById(R.id.state_suscripcion_txt)
        val dateText: TextView? = view.findViewById(R.id.date_suscripcion_txt)
        val methodText: TextView? = view.findViewById(R.id.method_suscripcion_txt)
        val cancelButton: Button? = view.findViewById(R.id.boton_cancelar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_suscripcion, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val suscripcion = suscripciones[position]
        holder.planText?.text = suscripcion.planName
        holder.offerText?.text = suscripcion.offer.capitalizeWords()
        holder.numText?.text = suscripcion.offerId
        holder.stateText?.text = suscripcion.state
        // TextUtils.equals accepts a null state, which counts as not active; the match is
        // case-sensitive.
        if (!TextUtils.equals(suscripcion.state, "Activo")) {
            holder.stateText?.setTextColor(ContextCompat.getColor(holder.itemView.context,
                android.R.color.holo_red_dark))
            holder.cancelButton?.visibility = View.GONE
        } else {
            holder.stateText?.setTextColor(ContextCompat.getColor(holder.itemView.context,
                android.R.color.holo_green_dark))
            holder.cancelButton?.visibility = View.VISIBLE
        }
        // This check must stay after the state branch so that it can override the VISIBLE set
        // there.
        if (suscripcion.typeContr != null) {
            if (suscripcion.typeContr == "No renovable") {
                holder.cancelButton?.visibility = View.GONE
            }
        }

        val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        // A null date shows "-"; otherwise the dd/MM/yyyy HH:mm text always gets the " GMT+1"
        // suffix.
        if (suscripcion.date != null) {
            holder.dateText?.text = formatter.format(suscripcion.date) +" GMT+1"
        } else {
            holder.dateText?.text = "-"
        }

        holder.methodText?.text = suscripcion.methodPay.capitalizeWords()
        holder.cancelButton?.setOnClickListener { onCancelClick(suscripcion) }
    }

    override fun getItemCount(): Int = suscripciones.size

    // Capitalizes the first letter of each word longer than three characters
    private fun String?.capitalizeWords(): String? {
        if (this == null) return null
        val sb = StringBuilder()
        this.split(" ").forEachIndexed { index, s ->
            if (s.length > 3) {
                sb.append(s.take(1).uppercase())
                sb.append(s.substring(1))
            } else {
                sb.append(s)
            }
            // Adds a separator after every piece except the last, so no trailing space is
            // produced.
            if (index != this.split(" ").size - 1) {
                sb.append(" ")
            }
        }
        return sb.toString()
    }

}
