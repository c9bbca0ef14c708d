/*
 * Shows the commercial-communications consent screen and sends the user's yes or no to the server.
 * When the view is created, the info text gets two links, showDialog is called, and the user's
 * complete personal data is posted for, with the reply going to CallbackDispatcher(10, this). On
 * confirm, "yes" first posts for the communications data and passes the codes found there to
 * putPreferences; "no" passes an empty list. putPreferences serializes the portal and topic list
 * to JSON and enqueues a PUT to the preferences URL.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.gi.elmundo.main.R
import com.google.gson.Gson
import com.gi.elmundo.main.utils.Utils
import com.ue.projects.framework.ueregistro.conectividad.userdata.completedata.UserDataRequest
import com.ue.projects.framework.ueregistro.conectividad.userdata.completedata.UserDataResponse
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface
import com.ue.projects.framework.ueregistro.utils.addLinks
import com.ue.projects.framework.ueconnectivity.retrofit.APIService

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Callback

class CommunicationsFragment : RegistroFragment() {

    private var infoLabel: TextView? = null
    @JvmField var communicationsGroup: RadioGroup? = null
    @JvmField var yesButton: RadioButton? = null
    @JvmField var noButton: RadioButton? = null
    private var confirmButton: Button? = null


    /**
     * Builds the body from the current portal and the given topics, so an empty list records a
     * refusal. Nothing is sent when no API service can be created.
     */
    fun putPreferences(commercialTopics: List<Int>?) {
        // Construir el objeto PortalCommunications
        val portalCommunications = PortalCommunications(
            UERegistroManager.getInstance().portal.toInt(),
            commercialTopics
        )

        // The target is the secure base URL joined with the preferences path resource, so a change
        // of base URL moves this call too.
        val serviceUrl = StringJoiner2.join(
            ApiUrlProvider.getSecureBaseUrl(),
            getString(R.string.url_put_datos_preferencias_comerciales)
        )

        val authenticatedHttpClient = UERegistroManager.httpClient
        // Handed on as the state of the SwitchHandler that receives the PUT's outcome.
        val result = TaggedDelegate2(26, this)

        // Crear el servicio API y realizar la llamada
        val service: APIService? = ServiceFactory.createApiService(
            authenticatedHttpClient.context.applicationContext,
            serviceUrl
        )
        // A null service ends the method silently, with no request and no error shown.
        if (service != null) {
            // Any exception while serializing is caught here and turns the body into null, which
            // is still passed to commonPutRequest.
            val requestBody = try {
                Gson().toJson(portalCommunications)
                    .toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
            } catch (e: Exception) {
                null
            }

            // The cast lets the handler be passed where Retrofit expects Callback<ResponseBody>.
            // enqueue returns at once and the callback runs when the call completes.
            @Suppress("UNCHECKED_CAST")
            service.commonPutRequest(requestBody).enqueue(SwitchHandler(17, result) as Callback<ResponseBody>)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mi_cuenta_datos_comunicaciones, container, false)
    }

    /**
     * The title is reapplied on every resume, so returning from another screen restores it.
     */
    override fun onResume() {
        super.onResume()

        val activity = activity
        if (activity != null) {
            // Reading context after each null check means a detached fragment, whose context is
            // null, falls through to the plain title branch instead of failing.
            if (context != null && context!!.resources != null &&
                context!!.resources.getBoolean(R.bool.mi_cuenta_customized)) {
                applyStyledTitle(
                    getString(R.string.ue_registro_title_comunicaciones_comerciales),
                    R.color.mi_cuenta_toolbar_bg,
                    R.color.mi_cuenta_toolbar_text,
                    R.color.mi_cuenta_toolbar_back_button,
                    false
                )
            } else {
                applyTitle(getString(R.string.ue_registro_title_comunicaciones_comerciales))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        infoLabel = view.findViewById(R.id.ue_register__lb__info)
        communicationsGroup = view.findViewById(R.id.ue_register__rg__accept_communications)
        yesButton = view.findViewById(R.id.ue_register__rb__yes)
        noButton = view.findViewById(R.id.ue_register__rb__no)
        confirmButton = view.findViewById(R.id.ue_register__btn__confirm_communications)

        // Each pair links one substring of the label to a listener that opens a URL with the
        // current activity, either the privacy policy or the communications terms page.
        infoLabel?.let {
            it.addLinks(
                Pair(getString(R.string.ue_registro_message_comunicaciones_comerciales_privacy), View.OnClickListener {
                    Utils.openURL(activity, getString(R.string.ue_legal_term_pp_url))
                }),
                Pair(getString(R.string.ue_registro_message_comunicaciones_comerciales_sectors), View.OnClickListener {
                    Utils.openURL(activity, getString(R.string.ue_registro_communication_terms_link))
                })
            )
        }

        // Yes sends the codes of every communication, read from the service first; no sends an
        // empty list. With neither checked nothing is sent.
        confirmButton?.setOnClickListener {
            // Matches on the id of whichever button in the group is checked, not on the yesButton
            // or noButton fields.
            when (communicationsGroup?.checkedRadioButtonId) {
                R.id.ue_register__rb__yes -> UERegistroManager.httpClient.post(
                    StringJoiner2.join(
                        ApiUrlProvider.getSecureBaseUrl(),
                        getString(R.string.url_post_obtener_datos_personales_comunicaciones, UERegistroManager.getInstance().portal)
                    ),
                    UserDataRequest(UERegistroManager.getToken(context)),
                    object : ConnectionsResponseStringInterface {
                        // The response string is parsed with UserDataResponse, and its
                        // communication codes become the topics list sent by putPreferences.
                        override fun onSuccess(response: String) = putPreferences(UserDataResponse.fromJson(response).communicationCodes())
                        // A failed lookup only shows the generic error, so no preferences are sent
                        // for this click.
                        override fun onError(error: String) = ApiUrlProvider.showGenericError(context)
                    }
                )
                R.id.ue_register__rb__no -> putPreferences(emptyList())
            }
        }

        // Called before the personal-data request is posted.
        showDialog()


        val personalDataUrl = StringJoiner2.join(
            ApiUrlProvider.getSecureBaseUrl(),
            getString(R.string.url_post_obtener_datos_personales_completos, UERegistroManager.getInstance().portal)
        )

        // The body carries the stored token for the current context, and the response is handled
        // by CallbackDispatcher(10, this).
        UERegistroManager.httpClient.post(
            personalDataUrl,
            UserDataRequest(UERegistroManager.getToken(context)),
            CallbackDispatcher(10, this)
        )
    }

    companion object {
        @JvmField
        val TAG: String = CommunicationsFragment::class.java.name
    }
}
