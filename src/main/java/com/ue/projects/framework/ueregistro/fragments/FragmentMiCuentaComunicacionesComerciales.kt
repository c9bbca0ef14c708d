/*
 * Shows the signed-in user's choice about commercial communications as a yes/no radio pair, loads
 * its current state from the portal and saves a new choice. When the view is created, a loading
 * dialog opens and the login token is posted to fetch the complete personal data. That reply is
 * parsed on an IO coroutine, and back on the main thread it checks one radio button. Confirming
 * "yes" first fetches the communication codes and sends all of them in a PUT, while "no" sends an
 * empty list at once. Each chain ends by closing the shared loading dialog: a successful save pops
 * the fragment off the back stack, and errors show a generic message.
 */
package com.ue.projects.framework.ueregistro.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.ue.projects.framework.library.R
import com.ue.projects.framework.ueregistro.UERegistroManager
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface
import com.ue.projects.framework.ueregistro.conectividad.userdata.communications.confirm.ConfirmCommunicationsRequest
import com.ue.projects.framework.ueregistro.conectividad.userdata.completedata.UserDataRequest
import com.ue.projects.framework.ueregistro.conectividad.userdata.completedata.UserDataResponse
import com.ue.projects.framework.ueregistro.dialog.UERegistroDialogFragment
import com.ue.projects.framework.ueregistro.utils.addLinks
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentMiCuentaComunicacionesComerciales : FragmentWithTitle() {

    private var messageTxt: TextView? = null
    private var acceptRadioGroup: RadioGroup? = null
    private var acceptRadioBtn: RadioButton? = null
    private var denyRadioBtn: RadioButton? = null
    private var confirmChangesBtn: Button? = null
    /**
     * Created on the first showLoading call and reused after that; dismissLoading does nothing
     * while it is still null.
     */
    private var dialogFragment: UERegistroDialogFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_mi_cuenta_datos_comunicaciones, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // The dialog opens before the request so that it covers the wait; both callbacks of
        // loadCurrentCommunicationStatus close it.
        showLoading()
        loadCurrentCommunicationStatus()
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            // The boolean resource mi_cuenta_customized picks between the plain title and the
            // title with toolbar, text and back-button colours.
            if (context != null && context!!.resources != null && context!!.resources.getBoolean(R.bool.mi_cuenta_customized))
                setFragmentTitleCustom(
                    getString(R.string.ue_registro_title_comunicaciones_comerciales),
                    R.color.mi_cuenta_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text,
                    R.color.mi_cuenta_toolbar_back_button
                )
            else
                setFragmentTitle(getString(R.string.ue_registro_title_comunicaciones_comerciales))
        }
    }

    private fun initViews(view: View) {
        messageTxt = view.findViewById(R.id.ue_register__lb__info)
        acceptRadioGroup = view.findViewById(R.id.ue_register__rg__accept_communications)
        acceptRadioBtn = view.findViewById(R.id.ue_register__rb__yes)
        denyRadioBtn = view.findViewById(R.id.ue_register__rb__no)
        confirmChangesBtn = view.findViewById(R.id.ue_register__btn__confirm_communications)
        // Each pair joins a string resource with the listener that opens the privacy dialog or the
        // sectors dialog for the current activity.
        messageTxt?.addLinks(
            Pair(getString(R.string.ue_registro_message_comunicaciones_comerciales_privacy), View.OnClickListener {
                UtilUERegistro.openPrivacyDialog(activity as Activity?)
            }),
            Pair(getString(R.string.ue_registro_message_comunicaciones_comerciales_sectors), View.OnClickListener {
                UtilUERegistro.openSectorsDialog(activity as Activity?)
            })
        )

        confirmChangesBtn?.setOnClickListener {
            UtilUERegistro.preventMultiClick(it)
            saveChanges()
        }
    }

    private fun saveChanges() {
        showLoading()
        // The id is null when the group is missing and -1 when nothing is checked; both cases fall
        // to else, which only closes the dialog that showLoading just opened, so no request is
        // sent.
        when (acceptRadioGroup?.checkedRadioButtonId) {
            R.id.ue_register__rb__yes -> selectedAllCommunications()
            R.id.ue_register__rb__no -> selectedNoCommunications()
            else -> dismissLoading()
        }
    }

    /**
     * A true value checks the yes button and a false value checks the no button; the other button
     * is not touched here.
     */
    fun markCurrentStatus(isActive: Boolean) {
        if (isActive)
            acceptRadioBtn?.isChecked = true
        else
            denyRadioBtn?.isChecked = true
    }

    private fun loadCurrentCommunicationStatus() {
        // The URL is the portal domain followed by a string resource formatted with codPortal.
        val url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_obtener_datos_personales_completos, UERegistroManager.getInstance().codPortal)
        UERegistroManager.getInstance().connectionDataInterface.postStringRequest(url, UserDataRequest(UERegistroManager.getInstance().getTokenLogin(context)),
            object : ConnectionsResponseStringInterface {
                override fun onSuccess(json: String) {
                    // The JSON is parsed off the main thread, and this lambda then runs on Main,
                    // so the radio button and the dialog are updated there.
                    mapCurrentCommunicationsResponse(json) {
                        markCurrentStatus(it.areCommunicationsActive())
                        dismissLoading()
                    }
                }

                override fun onError(message: String) {
                    dismissLoading()
                    UtilUERegistro.showGenericError(context)
                }
            }
        )
    }

    /**
     * "Yes" accepts every communication the server lists, so the codes are fetched first rather
     * than held locally.
     */
    private fun selectedAllCommunications() =
        getCommunicationList()

    private fun getCommunicationList() {
        val url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_post_obtener_datos_personales_comunicaciones, UERegistroManager.getInstance().codPortal)
        UERegistroManager.getInstance().connectionDataInterface.postStringRequest(url, UserDataRequest(UERegistroManager.getInstance().getTokenLogin(context)),
            object : ConnectionsResponseStringInterface {
                override fun onSuccess(json: String) {
                    // The loading dialog stays open on success, and the callbacks of
                    // confirmCommunications close it later.
                    mapCommunicationListResponse(json) { confirmCommunications(it) }
                }

                override fun onError(message: String) {
                    dismissLoading()
                    UtilUERegistro.showGenericError(context)
                }
            }
        )
    }

    /**
     * "No" is sent as an empty communications list.
     */
    private fun selectedNoCommunications() =
        confirmCommunications(emptyList())

    private fun confirmCommunications(communicationList: List<Int>) {
        val params = ConfirmCommunicationsRequest(
            portal = UERegistroManager.getInstance().codPortal.toInt(),
            communications = communicationList
        )
        // Unlike the fetch URLs, this path carries no portal code. The portal code goes in the body.
        val url = UtilUERegistro.obtenerDominioPortal() + getString(R.string.url_put_datos_preferencias_comerciales)
        UERegistroManager.getInstance().connectionDataInterface.putStringRequest(url, params,
            object : ConnectionsResponseStringInterface {
                override fun onSuccess(json: String) {
                    dismissLoading()
                    // A successful save returns to the previous screen; with no attached activity
                    // nothing is popped.
                    activity?.supportFragmentManager?.popBackStack()
                }

                override fun onError(message: String) {
                    dismissLoading()
                    UtilUERegistro.showGenericError(context)
                }
            }
        )
    }

    fun mapCurrentCommunicationsResponse(json: String, onFinished: (UserDataResponse) -> Unit) {
        // Each call starts a new scope on Dispatchers.IO, and mapCurrentCommunications switches to
        // Main before it calls onFinished.
        CoroutineScope(Dispatchers.IO).launch {
            mapCurrentCommunications(json, onFinished)
        }
    }

    fun mapCommunicationListResponse(json: String, onFinished: (List<Int>) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            mapCommunicationList(json, onFinished)
        }
    }

    /** The reply's data, handed to onFinished on the main thread. */
    private suspend fun mapCurrentCommunications(json: String, onFinished: (UserDataResponse) -> Unit) {
        val response = UserDataResponse.fromJson(json)
        withContext(Dispatchers.Main) { onFinished(response) }
    }

    /** The codes of every communication of the reply, handed to onFinished on the main thread. */
    private suspend fun mapCommunicationList(json: String, onFinished: (List<Int>) -> Unit) {
        // For example, a reply holding codes 1 and 3 gives [1, 3], which confirmCommunications
        // sends as the communications field.
        val codes = UserDataResponse.fromJson(json).communicationCodes()
        withContext(Dispatchers.Main) { onFinished(codes) }
    }

    /** One loading dialog instance is reused across the requests. */
    private fun showLoading() {
        if (dialogFragment == null) {
            dialogFragment = UERegistroDialogFragment()
        }
        val fragmentManager = activity?.supportFragmentManager
        if (fragmentManager != null) {
            // The dialog is shown under the tag "dialogFragment" only while an activity is
            // attached; otherwise nothing is shown, but later dismiss calls still run.
            dialogFragment?.show(fragmentManager, "dialogFragment")
        }
    }

    private fun dismissLoading() {
        dialogFragment?.dismiss()
    }

    companion object {
        @JvmField
        val TAG: String = instance.javaClass.name

        @JvmStatic
        val instance: FragmentMiCuentaComunicacionesComerciales
            get() = FragmentMiCuentaComunicacionesComerciales()
    }
}
