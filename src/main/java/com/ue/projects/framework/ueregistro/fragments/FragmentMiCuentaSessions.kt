/*
 * Shows the user's active device sessions in a list and lets them close one. getInstance stores
 * the session data as a Parcelable argument, and onViewCreated reads it back and hands its
 * sessions list to an ActiveSessionsAdapter, which reports close clicks to this fragment as a
 * MySessionsInterface. The fragment passes each close request on to its activity and gives itself
 * as the OnSessionChangeInterface. onSessionDeleted then removes the matching row on an OK status,
 * or shows the response's description in a Snackbar. The header text carries a link that opens the
 * password screen.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.activity.UERegistroActivity
import com.ue.projects.framework.ueregistro.adapter.ActiveSessionsAdapter
import com.ue.projects.framework.ueregistro.listener.MySessionsInterface
import com.ue.projects.framework.ueregistro.listener.OnSessionChangeInterface
import com.ue.projects.framework.ueregistro.model.ActiveSessionUi
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData
import com.ue.projects.framework.ueregistro.model.UEResponse
import com.ue.projects.framework.ueregistro.utils.addLinks
import com.ue.projects.framework.ueregistro.utils.addStyle

class FragmentMiCuentaSessions : FragmentWithTitle(), MySessionsInterface, OnSessionChangeInterface {

    /**
     * Starts empty, so the adapter always gets a list even when no argument was supplied.
     */
    private var sessionData: ActiveSessionsData = ActiveSessionsData()
    private var lyContainer: LinearLayout? = null
    private var txtHeader: TextView? = null
    private var rvActiveSessions: RecyclerView? = null

    companion object {

        const val TAG = "FragmentMiCuentaSessions"
        const val ARG_SESSION_DATA = "ARG_SESSION_DATA"

        @JvmStatic
        fun getInstance(sessions: ActiveSessionsData): FragmentMiCuentaSessions {
            val fragment = FragmentMiCuentaSessions()
            addArguments(sessions, fragment)
            return fragment
        }

        private fun addArguments(sessionData: ActiveSessionsData, sessionFragment: FragmentMiCuentaSessions) {
            val arguments = Bundle()
            arguments.putParcelable(ARG_SESSION_DATA, sessionData)
            sessionFragment.arguments = arguments
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mi_cuenta_sessions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without getInstance there are no arguments, and the empty default stays; a null parcel
        // also falls back to an empty ActiveSessionsData.
        if (arguments != null && requireArguments().containsKey(ARG_SESSION_DATA)) {
            // API 33 and later use the typed getParcelable overload; older versions use the
            // untyped one.
            sessionData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getParcelable(
                    ARG_SESSION_DATA, ActiveSessionsData::class.java)
            } else {
                requireArguments().getParcelable(ARG_SESSION_DATA)
            } ?: ActiveSessionsData()
        }
        // The views must be looked up before initViews, because initMessage and initRecycler only
        // act on non-null view references.
        getViewInstances(view)
        initViews()
    }

    private fun getViewInstances(view: View) {
        lyContainer = view.findViewById(R.id.ly_container_manage_devices)
        txtHeader = view.findViewById(R.id.txt_header_manage_devices)
        rvActiveSessions = view.findViewById(R.id.rv_manage_devices)
    }

    private fun initViews() {
        initMessage()
        initRecycler()
    }

    private fun initMessage() {
        txtHeader?.let { textView ->
            textView.text = getString(R.string.manage_devices_header)
            // Each pair maps a piece of link text to its click action, and addLinks receives them
            // as varargs. Navigation only happens when the host activity is a UERegistroActivity.
            val links: Array<Pair<String, View.OnClickListener>?> = arrayOf(
                Pair(getString(R.string.manage_devices_header_password_link), View.OnClickListener {
                    (activity as? UERegistroActivity)?.goToFragment(
                        FragmentMiCuentaDatosAccesoPassword.getInstance(),
                        "FragmentMiCuentaDatosAccesoPassword"
                    )
                })
            )
            textView.addLinks(*links)
        }
    }

    private fun initRecycler() {
        rvActiveSessions?.let { recyclerView ->
            val adapter = ActiveSessionsAdapter(sessionData.sessions, this)
            recyclerView.adapter = adapter
            // With no item animator, removals reported through notifyItemRemoved are applied
            // without animation.
            recyclerView.itemAnimator = null
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // The customized toolbar colours are used only when the mi_cuenta_customized boolean
            // resource is true.
            if (context != null && resources != null && resources.getBoolean(R.bool.mi_cuenta_customized)) {
                setFragmentTitleCustom(
                    getString(R.string.my_devices),
                    R.color.mi_cuenta_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text,
                    R.color.mi_cuenta_toolbar_back_button
                )
            } else {
                setFragmentTitle(getString(R.string.my_devices))
            }
        }
    }

    /*** Permite cerrar sesion de un dispositivo */
    override fun onClickCloseSession(
        session: ActiveSessionUi, token: String?,
        listener: OnSessionChangeInterface?
    ) {
        //En Fragment pedir al activity cerrar sesion
        when (activity) {
            is MySessionsInterface -> {
                // If the activity does not implement MySessionsInterface, the click is ignored.
                // The incoming token and listener are not used: a null token and this fragment are
                // passed on, so the result is handled by onSessionDeleted here.
                val mySessionsListener = activity as MySessionsInterface
                mySessionsListener.onClickCloseSession(session, null, this)
            }
        }
    }

    /*** Procesa el resultado del borrado de un dispositivo */
    override fun onSessionDeleted(session: ActiveSessionUi, ueResponse: UEResponse?) {
        // A null response is ignored: no message is shown and the list stays unchanged.
        if (ueResponse != null) {
            if (ueResponse.status == "OK") {
                onSessionDeletedOk(session)
            } else {
                // Falls back to an empty string when data is null or has no descripcion, so the
                // Snackbar may show empty text.
                val message = ueResponse.data?.optString("descripcion") ?: ""
                showSnackBar(message)
            }
        }
    }

    /*** Borrado de sesion completado: se elimina el dispositivo del listado y adapter */
    private fun onSessionDeletedOk(session: ActiveSessionUi) {
        val recycler = rvActiveSessions
        // Matches on sid rather than object identity. For example, with sessions [A, B, C],
        // deleting B gives index 1, so removeAt(1) and notifyItemRemoved(1) follow. When no sid
        // matches, the list stays untouched but the confirmation message is still shown.
        val sessionIndex = sessionData.sessions.indexOfFirst { it.sid == session.sid }
        if (sessionIndex != -1) {
            // The index is taken before removal, so the same position goes to the adapter.
            sessionData.sessions.removeAt(sessionIndex)
            recycler?.adapter?.notifyItemRemoved(sessionIndex)
        }
        val message = getString(R.string.manage_sessions_message_deleted, session.deviceName)
        showSnackBar(message)
    }

    private fun showSnackBar(text: String) {
        // If the container view was not found, the message is dropped.
        lyContainer?.let {
            Snackbar
                .make(it, text, Snackbar.LENGTH_LONG)
                .addStyle()
                .show()
        }
    }
}
