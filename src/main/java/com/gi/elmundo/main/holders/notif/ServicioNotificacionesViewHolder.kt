/*
 * Binds one service row with its name, an on/off switch and a badge that shows when the service is
 * premium. The switch is enabled unless the service is premium and the user has neither an in-app
 * purchase nor web premium status. Toggling the switch disables it and then hands the service, its
 * new state and the switch itself to the listener.
 */
package com.gi.elmundo.main.holders.notif

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.gi.elmundo.main.R
import com.gi.elmundo.main.datatypes.ajustes.ItemNotificationService
import com.gi.elmundo.main.interfaces.OnServicioNotificacionesIteractionListener
import com.gi.elmundo.main.purchases.PurchaseManager
import com.ue.projects.framework.uecoreeditorial.holders.UEViewHolder
import com.ue.projects.framework.ueregistro.UERegistroManager

class ServicioNotificacionesViewHolder private constructor(itemView: View) : UEViewHolder(itemView) {

    override fun hasToPreload(): Boolean {
        return true
    }

    override fun recycleHolder() {}

    companion object {
        @JvmStatic
        fun onCreate(viewGroup: ViewGroup): ServicioNotificacionesViewHolder {
            val context = viewGroup.context
            val inflater = LayoutInflater.from(context)
            val view =
                inflater.inflate(R.layout.servicio_notificaciones_item, viewGroup, false)
            return ServicioNotificacionesViewHolder(view)
        }
    }

    private val nombre: TextView = itemView.findViewById(R.id.servicio_notificacion_nombre)
    private val mSwitch: SwitchCompat = itemView.findViewById(R.id.servicio_notificacion_switch)
    private val mPremiumView: View = itemView.findViewById(R.id.servicio_notificacion_premium)

    fun onBind(itemNotificationService: ItemNotificationService?, switchEnabled: Boolean?, checked: Boolean?, mListener: OnServicioNotificacionesIteractionListener?) {
        // itemNotificationService, switchEnabled and checked are dereferenced with !!, so passing
        // null for any of them throws NullPointerException.
        nombre.text = itemNotificationService!!.name
        // The old listener is cleared before isChecked is set, so setting the state from code on a
        // recycled holder doesn't fire the previous row's callback.
        mSwitch.setOnCheckedChangeListener(null)
        mSwitch.isEnabled = switchEnabled!!
        mSwitch.isChecked = checked!!
        mPremiumView.visibility = if (itemNotificationService.isPremium) View.VISIBLE else View.GONE
        // Example: a premium service with no purchase and no web premium gives false || false ||
        // false, so the switch is disabled. For a non-premium service the first term is true, so
        // the premium checks are never queried.
        val enableSwitch =
                !itemNotificationService.isPremium || PurchaseManager.get(itemView.context).isPremium || UERegistroManager.getInstance().isPremiumWeb(itemView.context)
        mSwitch.isEnabled = enableSwitch
        mSwitch.setOnCheckedChangeListener { buttonView: CompoundButton, _: Boolean ->
            mListener?.let {
                val isChecked = mSwitch.isChecked
                // Nothing here re-enables the switch, so turning it back on is left to whoever
                // holds mSwitch. With a null listener the block is skipped and the switch stays
                // enabled.
                buttonView.isEnabled = false
                it.onServicioNotificacionesSwitchChange(itemNotificationService, isChecked, mSwitch)
            }
        }
    }

}
