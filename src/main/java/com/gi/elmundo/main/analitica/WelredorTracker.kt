/*
 * Supplies UEWelredorTracker with the user's login, premium and profile data for DOMAIN_URL,
 * reading them from UERegistroManager and PurchaseManager. The companion's instance creates a
 * tracker on first access, stores it in uepInstance and returns that stored tracker afterwards.
 */
package com.gi.elmundo.main.analitica

import android.content.Context
import com.gi.elmundo.main.purchases.PurchaseManager
import com.ue.projects.framework.uecoreeditorial.utils.welredor.UEWelredorTracker
import com.ue.projects.framework.ueregistro.UERegistroManager

/**
 * Welredor tracker for DOMAIN_URL. Login, premium and personal data come from UERegistroManager
 * and PurchaseManager.
 */
class WelredorTracker(override val domainUrl: String) : UEWelredorTracker(domainUrl) {
    override val isDebug: Boolean
        get() = false

    override fun isUsuarioLogado(context: Context?) =
        UERegistroManager.getInstance().isUsuarioLogado(context)

    /**
     * A user counts as premium with an in-app subscription or web premium; with a null context
     * only the web check runs.
     */
    override fun isPremium(context: Context?) =
        (context != null && PurchaseManager.get(context).isPremium) ||
                UERegistroManager.getInstance().isPremiumWeb(context)

    override fun getEdadLogin(context: Context?) =
        UERegistroManager.getInstance().getEdadLogin(context)

    override fun getDatoPersonalUsuario(context: Context?, key: String) =
        UERegistroManager.getInstance().getDatoPersonalUsuario(context, key)

    override fun getNilLogin(context: Context?) =
        UERegistroManager.getInstance().getNilLogin(context)

    /**
     * Genre is the personal-data value stored under the key "sexo".
     */
    override fun getGenre(context: Context?)= getDatoPersonalUsuario(context, "sexo")

    /**
     * The register HID is the personal-data value stored under the key "hid".
     */
    override fun getRegisterHID(context: Context?)= getDatoPersonalUsuario(context, "hid")

    companion object {
        const val DOMAIN_URL = "www.newspaper.example"
        val instance : UEWelredorTracker
            get() = uepInstance ?: WelredorTracker(DOMAIN_URL).apply {uepInstance = this}
    }
}
