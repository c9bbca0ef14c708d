package unnamed

import com.gi.elmundo.main.R
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface
import org.json.JSONException
import org.json.JSONObject

/**
 * Sends the account activation email again for the "mail sent" screen (LoginPromptFragment): the same
 * POST (email, portal code, empty urlOrigen) to url_post_reenvio_mail_activacion that the other two
 * versions of the screen send. While it is on its way the screen shows the countdown text; a success
 * returns the link to its idle state, an error shows the generic error.
 */
object EmailVerificationResendInteractor {

    @JvmStatic
    fun resend(fragment: LoginPromptFragment, email: String) {
        val url = StringJoiner2.join(ApiUrlProvider.getSecureBaseUrl(), fragment.getString(R.string.url_post_reenvio_mail_activacion))
        val body = JSONObject()
        try {
            body.put("email", email)
            body.put("portal", Integer.valueOf(UERegistroManager.getInstance().portal).toInt())
            body.put("urlOrigen", "")
        } catch (e: JSONException) {
            // Nothing is sent and the link keeps its current state.
            e.printStackTrace()
            return
        }
        fragment.onResendStateChange(true)
        UERegistroManager.httpClient.postJson(url, body, true, object : ConnectionsResponseJSONInterface {
            override fun onSuccess(response: JSONObject?) {
                if (fragment.isAdded) fragment.onResendStateChange(false)
            }

            override fun onError(error: String?) {
                ApiUrlProvider.showGenericError(fragment.context)
            }
        })
    }
}
