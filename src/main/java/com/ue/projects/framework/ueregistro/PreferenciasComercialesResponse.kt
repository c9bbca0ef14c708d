package com.ue.projects.framework.ueregistro

import android.util.Log
import com.ue.projects.framework.ueregistro.conectividad.interfaces.ConnectionsResponseStringInterface
import com.ue.projects.framework.ueregistro.utils.UtilParser

/**
 * Reply of the request of the portal's commercial preferences: they are kept in UERegistroManager
 * for the registration, then listener goes on. A failed request keeps the preferences held before
 * and goes on as well.
 */
internal class PreferenciasComercialesResponse(
    private val listener: UERegistroSocialManager.OnFinish?
) : ConnectionsResponseStringInterface {

    override fun onSuccess(response: String?) {
        val ueResponse = UtilParser.getUeResponse(response)
        if (ueResponse != null) {
            UERegistroManager.getInstance().preferenciasComercialesRegistro = UtilParser.parserPreferenciasComerciales(ueResponse)
        }
        listener?.finished()
    }

    override fun onError(error: String?) {
        Log.e("UERegistro", "Error al obtener las preferencias comerciales: $error")
        listener?.finished()
    }
}
