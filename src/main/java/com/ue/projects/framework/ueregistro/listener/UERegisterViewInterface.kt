package com.ue.projects.framework.ueregistro.listener

import android.content.Context
import com.ue.projects.framework.ueregistro.model.UEResponse

/**
 * What the social login (UERegistroSocialManager) needs from the screen that started it: a
 * context, hiding the loading state, showing a failed login and, after a successful one, loading
 * the user's personal data (redSocial names the social network used, null for others).
 */
interface UERegisterViewInterface {

    val context: Context?

    fun dismissLoading()

    fun showErrorLoginPassword(ueResponse: UEResponse?, email: String?, pass: String?)

    fun getPersonalDataUser(ueResponse: UEResponse?, goMiCuenta: Boolean, redSocial: String?)
}
