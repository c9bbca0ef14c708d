/*
 * Lists the user's active login sessions and lets them delete one, showing a styled snackbar with
 * the result. Session data comes in through the fragment arguments, and the same sessions list
 * backs the RecyclerView adapter, so removing an entry from it and notifying the adapter keeps
 * both in step. Deletion requests go to the host activity, which reports back through onResult on
 * this fragment.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gi.elmundo.main.R
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.ueregistro.utils.addLinks
import com.ue.projects.framework.ueregistro.utils.addStyle

class ManageDevicesFragment : RegistroFragment(), DeviceActionListener, ResultCallback {
    private var container: LinearLayout? = null

    private var headerText: TextView? = null

    private var sessionData: UserSession = UserSession()
    private var deviceList: RecyclerView? = null

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // A true customized flag selects the coloured toolbar styling; returning here skips
            // the plain title.
            if (context?.resources?.getBoolean(R.bool.mi_cuenta_customized) == true) {
                applyStyledTitle(
                    getString(R.string.my_devices),
                    R.color.mi_cuenta_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text,
                    R.color.mi_cuenta_toolbar_back_button, false
                )
                return
            }
            applyTitle(getString(R.string.my_devices))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mi_cuenta_sessions, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.containsKey("ARG_SESSION_DATA") == true) {
            // Android 13 and later use the typed getParcelable; a missing or null parcel falls
            // back to an empty session.
            sessionData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable("ARG_SESSION_DATA", UserSession::class.java)
            else arguments?.getParcelable<UserSession>("ARG_SESSION_DATA")) ?: UserSession()
        }
        container = view.findViewById(R.id.ly_container_manage_devices)
        headerText = view.findViewById(R.id.txt_header_manage_devices)
        deviceList = view.findViewById(R.id.rv_manage_devices)
        headerText?.apply {
            text = getString(R.string.manage_devices_header)
            // The link opens the change-password screen (ViewClickHandler 13).
            addLinks(
                Pair(getString(R.string.manage_devices_header_password_link),
                    ViewClickHandler(13, this@ManageDevicesFragment)
                )
            )
        }
        deviceList?.apply {
            adapter = MultiTypeAdapter2(0, sessionData.sessions, this@ManageDevicesFragment)
            // Disabling the animator makes removed rows disappear without animation.
            itemAnimator = null
        }

    }

    override fun deleteSession(session: ActiveSessionUi, resultListener: ResultCallback?, extra: String?) {
        (activity as? DeviceActionListener)?.deleteSession(session, this, null)
    }

    override fun onResult(e: ActiveSessionUi, base: ApiResponse) {
        if (base.status == "OK") {
            // Sessions are matched by id. For example, deleting B from [A, B, C] gives index 1,
            // which is removed and reported to the adapter; -1 means it is already gone, so only
            // the snackbar shows.
            val etag = sessionData.sessions.indexOfFirst { it.id == e.id }
            if (etag != -1) {
                sessionData.sessions.removeAt(etag)
                deviceList?.adapter?.notifyItemRemoved(etag)
            }
            container?.also {
                Snackbar.make(
                    it, getString(R.string.manage_sessions_message_deleted, e.deviceName), Snackbar.LENGTH_LONG).also {
                    it.addStyle()
                    it.show()
                }
            }
        } else {
            container?.also {
                // Shows the server's descripcion text, or an empty message when the response has
                // no data.
                Snackbar.make(it, base.data?.optString("descripcion") ?: "", Snackbar.LENGTH_LONG).also {
                    it.addStyle()
                    it.show()
                }
            }
        }
    }
}
