/*
 * Binds a list of active login sessions into RecyclerView rows, one per ActiveSessionUi, each
 * showing the device name and a formatted date. The row for the current device hides its logout
 * button and shows a current-device marker instead. Every other row's logout button reports its
 * session to the optional listener, and a click does nothing when the listener is null.
 */
package com.ue.projects.framework.ueregistro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.listener.MySessionsInterface
import com.ue.projects.framework.ueregistro.model.ActiveSessionUi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ActiveSessionsAdapter(private val sessionList: List<ActiveSessionUi>, private val listener: MySessionsInterface?): RecyclerView.Adapter<ActiveSessionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.active_session_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val currentItem = sessionList[position]

        viewHolder.txtDevice?.text = currentItem.deviceName
        // Both visibilities are set on every bind, in opposite states, because holders are
        // recycled and would otherwise keep the previous row's state.
        viewHolder.btnLogout?.visibility = if (currentItem.isCurrentDevice) View.GONE else View.VISIBLE
        viewHolder.lyCurrentDevice?.visibility = if (currentItem.isCurrentDevice) View.VISIBLE else View.GONE
        viewHolder.txtDate?.text = parseDate(currentItem.date)

        // Registered again on each bind so that a recycled holder reports the session now at this
        // position; the two trailing arguments are always null here.
        viewHolder.btnLogout?.setOnClickListener {
            listener?.onClickCloseSession(currentItem, null, null)
        }
    }

    /**
     * The timestamp is in epoch milliseconds and is formatted in GMT+1, the zone its " GMT+1"
     * suffix names, and the month name is uppercased.
     */
    private fun parseDate(timestamp: Long): String {
        // Month names follow the device locale, so for timestamp 0 an English locale yields "1 JAN
        // 1970, 01:00 GMT+1".
        val format = SimpleDateFormat("d MMM yyyy, HH:mm", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("GMT+1")
        return format.format(Date(timestamp)).uppercase()+" GMT+1"
    }

    override fun getItemCount(): Int {
        return sessionList.size
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var txtDevice: TextView? = itemView.findViewById(R.id.device_active_session)
        var btnLogout: Button? = itemView.findViewById(R.id.logout_button_active_session)
        var lyCurrentDevice: LinearLayout? = itemView.findViewById(R.id.ly_current_device_active_session)
        var txtDate: TextView? = itemView.findViewById(R.id.date_active_session)

    }
}
