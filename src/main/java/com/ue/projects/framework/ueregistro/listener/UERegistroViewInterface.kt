/*
 * Callbacks a registration view implements so that other code can get its context, hide loading,
 * show the legal-conditions fragment for an email, report a login error with the entered
 * credentials, and pass on a response.
 */
package com.ue.projects.framework.ueregistro.listener

import android.content.Context
import com.ue.projects.framework.ueregistro.fragments.FragmentLoginPasswordCondiciones
import com.ue.projects.framework.ueregistro.model.UEResponse

interface UERegistroViewInterface {

    fun getContext(): Context

    fun dismissLoading()

    fun showBasesLegalesFragment(mail: String, listener: FragmentLoginPasswordCondiciones.CondicionesLegalesListener?)

    fun mostrarErrorLoginPassword(ueResponse: UEResponse, email: String, pass: String)

    fun obtenerDatosPersonalesUsuario(response: UEResponse, aceptaUltimoLegal: String)
}
