/*
 * Shows the user's active sessions and lets them close sessions before continuing a login.
 * getInstance stores the button listener and puts the session data into the arguments.
 * onViewCreated reads that data back into sessionData, finds the views, then sets up the message,
 * the list, the disabled continue button and the current-device text. A close request from the
 * adapter goes to the hosting activity with this fragment as the listener. The result comes back
 * through onSessionDeleted, which removes the row and may enable the continue button.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.adapter.ActiveSessionsAdapter
import com.ue.projects.framework.ueregistro.custom.ButtonRegistroV2
import com.ue.projects.framework.ueregistro.listener.MySessionsInterface
import com.ue.projects.framework.ueregistro.listener.OnSessionChangeInterface
import com.ue.projects.framework.ueregistro.model.ActiveSessionUi
import com.ue.projects.framework.ueregistro.model.ActiveSessionsData
import com.ue.projects.framework.ueregistro.model.UEResponse
import com.ue.projects.framework.ueregistro.utils.addStyle
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

class FragmentManageSessions: UeRegisterBaseFragment(), MySessionsInterface,
    OnSessionChangeInterface {


    /**
     * Host callbacks for the two ways out of this screen: the continue button and the
     * current-device text.
     */
    interface OnDeviceSessionsButtonClickListener {
        fun onContinueClicked()
        fun onContinueThisDeviceClicked()
    }

    /**
     * Set only in getInstance; while it is null, both click handlers do nothing because of the
     * safe calls.
     */
    private var onContinueClicked: OnDeviceSessionsButtonClickListener? = null
    /**
     * Stays an empty default unless onViewCreated finds ARG_SESSION_DATA in the arguments.
     */
    private var sessionData: ActiveSessionsData = ActiveSessionsData()

    private var lyContainer: CoordinatorLayout? = null
    private var txtMessage: TextView? = null
    private var rvActiveSessions: RecyclerView? = null
    private var btnContinue: ButtonRegistroV2? = null
    private var txtCurrentDevice: TextView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_manage_sessions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (arguments != null) {
            // The key is missing when getInstance received an empty session list, so sessionData
            // keeps its default.
            if (arguments?.containsKey(ARG_SESSION_DATA) == true) {
                sessionData =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arguments?.getParcelable(ARG_SESSION_DATA, ActiveSessionsData::class.java)
                            ?: ActiveSessionsData()
                    } else {
                        @Suppress("DEPRECATION")
                        arguments?.getParcelable(ARG_SESSION_DATA) ?: ActiveSessionsData()
                    }
            }
        }

        // Views must be looked up before initViews, since every init step uses safe calls on these
        // fields and would silently skip any view that is still null.
        getViewInstances(view)

        initViews()

    }

    private fun getViewInstances(view: View) {
        lyContainer = view.findViewById(R.id.ly_container_manage_sessions)
        txtMessage = view.findViewById(R.id.message_manage_sessions)
        rvActiveSessions = view.findViewById(R.id.rv_manage_sessions)
        btnContinue = view.findViewById(R.id.btn_next_manage_sessions)
        txtCurrentDevice = view.findViewById(R.id.continue_current_device_manage_sessions)
    }

    private fun initViews() {
        initMessage()
        initRecycler()
        initContinueButton()
        initCurrentDeviceText()
    }

    private fun initMessage() {
        txtMessage?.apply {
            // Fills the template with the app name and maxSessions converted to text.
            text = getString(
                R.string.manage_sessions_message,
                getString(R.string.limit_devices_dialog_app_name),
                sessionData.maxSessions.toString()
            )
        }
    }

    private fun initRecycler() {
        rvActiveSessions?.apply {
            val adapter: ActiveSessionsAdapter = ActiveSessionsAdapter(sessionData.sessions, this@FragmentManageSessions)
            setAdapter(adapter)
            // With no item animator, a removed row disappears immediately after notifyItemRemoved.
            itemAnimator = null
        }
    }

    private fun initCurrentDeviceText() {
        txtCurrentDevice?.setOnClickListener{
            UtilUERegistro.preventMultiClick(it)
            onContinueClicked?.onContinueThisDeviceClicked()
        }
    }

    private fun initContinueButton() {
        btnContinue?.apply {
            setOnClickListener {
                UtilUERegistro.preventMultiClick(it)
                onContinueClicked?.onContinueClicked()
            }
            // The button starts disabled, and onSessionDeletedOk is the only place that enables
            // it.
            disableButton()
        }
    }

    // manage session actions
    // closing session
    override fun onClickCloseSession(
        session: ActiveSessionUi,
        token: String?,
        listener: OnSessionChangeInterface?
    ) {
        // Ignores the token argument and sends sessionData.token instead, passing this fragment so
        // the result returns to onSessionDeleted; nothing happens if the activity does not
        // implement MySessionsInterface.
        if (activity is MySessionsInterface) (activity as MySessionsInterface).onClickCloseSession(session, sessionData.token, this)
    }

    override fun onSessionDeleted(session: ActiveSessionUi, ueResponse: UEResponse?) {
        // A null response is ignored, with no snackbar.
        ueResponse?.let {
            if (it.status == "OK") {
                onSessionDeletedOk(session)
            } else {
                // Any status other than "OK" shows the "descripcion" field, or an empty snackbar
                // when data is null.
                val description: String = it.data?.optString("descripcion") ?: ""
                showSnackBar(description)
            }
        }
    }

    private fun onSessionDeletedOk(session: ActiveSessionUi) {
        // Matches by sid rather than by object identity. For example, a match at index 2 removes
        // element 2 and notifies position 2, so list and adapter positions stay aligned.
        val itemPosition = sessionData.sessions.indexOfFirst {
            session.sid == it.sid
        }

        if (itemPosition != -1) {
            sessionData.sessions.removeAt(itemPosition)
            rvActiveSessions?.adapter?.notifyItemRemoved(itemPosition)
        }

        // The confirmation is shown even when no row matched (index -1).
        val deletedText: String = getString(R.string.manage_sessions_message_deleted, session.deviceName)
        showSnackBar(deletedText)

        // Checked after the removal. Once true, continue is enabled and the current-device option
        // is hidden, and no code here reverses either change.
        if (sessionData.isAllowToContinueWithLogin) {
            btnContinue?.enableButton()
            txtCurrentDevice?.visibility = View.GONE
        }
    }

    private fun showSnackBar(text: String) {
        // The snackbar is skipped if the container view was not found.
        lyContainer?.let {
            val mSnackbar = Snackbar.make(
                it,
                text,
                Snackbar.LENGTH_LONG
            ).addStyle()
            mSnackbar.show()
        }
    }

    companion object {

        /**
         * Used both when writing the arguments and when reading them in onViewCreated.
         */
        const val ARG_SESSION_DATA: String = "ARG_SESSION"

        const val TAG: String = "FragmentManageSessions"

        private fun addArguments(sessionsData: ActiveSessionsData, fragment: FragmentManageSessions) {
            val args = Bundle()
            args.putParcelable(ARG_SESSION_DATA, sessionsData)
            fragment.arguments = args
        }

        @JvmStatic
        fun getInstance(
            sessionsData: ActiveSessionsData,
            listener: OnDeviceSessionsButtonClickListener,
        ): FragmentManageSessions {
            val fragment = FragmentManageSessions()

            fragment.onContinueClicked = listener

            // An empty list leaves the fragment with no arguments at all, which onViewCreated
            // handles by keeping its default data.
            if (sessionsData.sessions.isNotEmpty()) {
                addArguments(sessionsData, fragment)
            }

            return fragment
        }
    }

}
