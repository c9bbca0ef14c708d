package com.ue.projects.framework.ueregistro

import android.content.Context
import android.util.Log
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface
import org.json.JSONObject

/**
 * Reply of the check of the user's Google (SwG) entitlements: the first product of the first
 * entitlement is stored as the SwG product, with the order id of its subscription token, and
 * listener gets the product and the raw reply. A reply with no entitlement, or a failed request,
 * gives listener nulls and stores nothing.
 */
internal class EntitlementsCheckResponse(
    private val context: Context,
    private val listener: UERegistroSocialManager.OnSwGEntitlementChecked?
) : ConnectionsResponseStringInterface {

    override fun onSuccess(response: String?) {
        var productId: String? = null
        try {
            val entitlements = JSONObject(response ?: "").optJSONArray("entitlements")
            val entitlement = entitlements?.optJSONObject(0)
            productId = entitlement?.optJSONArray("products")?.optString(0)?.takeIf { it.isNotEmpty() }
            if (productId != null) {
                val manager = UERegistroSocialManager.getInstance()
                manager.setPrefValue(context, "pref_registro_suscr_SWG_product", productId)
                val token = entitlement?.optString("subscriptionToken")
                if (!token.isNullOrEmpty()) {
                    val orderId = try {
                        JSONObject(token).optString("orderId")
                    } catch (e: Exception) {
                        token
                    }
                    manager.setPrefValue(context, "pref_registro_suscr_SWG_order_id", orderId)
                }
            }
        } catch (e: Exception) {
            Log.e("UERegistroSocial", "Respuesta de entitlements no valida", e)
        }
        listener?.finished(productId, if (productId != null) response else null)
    }

    override fun onError(error: String?) {
        Log.e("UERegistroSocial", "Error al comprobar los entitlements: $error")
        listener?.finished(null, null)
    }
}
