package unnamed

import android.view.View
import com.gi.elmundo.main.R
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseJSONInterface
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro
import org.json.JSONException
import org.json.JSONObject

/**
 * Click on the "send again" link of RemindPasswordSendFragment (kind 4): posts the password
 * reminder for [email] again, the same request as the framework's FragmentTabRemindPassSend. The
 * link shows its waiting state while the request runs; a failed request also shows the generic
 * error.
 */
class ResendClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val email: String
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val fragment = target as RemindPasswordSendFragment
        // Nothing is sent once the fragment is detached: the url needs its resources.
        if (!fragment.isAdded) {
            return
        }
        val manager = com.ue.projects.framework.ueregistro.UERegistroManager.getInstance()
        val url: String = UtilUERegistro.obtenerDominioPortal() + fragment.getString(R.string.url_post_peticion_recuperar_password)
        val postData = JSONObject()
        try {
            postData.put("email", email)
            postData.put("portal", manager.getCodPortal()?.toIntOrNull())
        } catch (e: JSONException) {
            e.printStackTrace()
            // On a JSON error nothing is sent and the link keeps its current state.
            return
        }
        fragment.setResendState(true)
        manager.getConnectionDataInterface().postJSONRequest(url, postData, true, object : ConnectionsResponseJSONInterface {
            override fun onSuccess(jsonObject: JSONObject) {
                if (fragment.isAdded) {
                    fragment.setResendState(false)
                }
            }

            override fun onError(message: String) {
                if (fragment.isAdded) {
                    fragment.setResendState(false)
                    fragment.infoGroup?.visibility = View.GONE
                }
                UtilUERegistro.showGenericError(fragment.context)
            }
        })
    }
}
