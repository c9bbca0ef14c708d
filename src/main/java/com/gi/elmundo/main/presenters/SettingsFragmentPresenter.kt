/*
 * Handles taps on the settings screen. onClick switches on the tapped view's id to start other
 * activities, show consent preferences, share the app or send a contact request. Seven of its ten
 * branches report a page view under the configuracion path. Every Context comes from
 * view.context(), which may be null; each step that needs it is then skipped. requestContact reads
 * addresses from the initialized master config and subscription state from PurchaseManager, then
 * hands them to UEUtils.mailTo.
 */
package com.gi.elmundo.main.presenters

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.gi.elmundo.main.R
import com.gi.elmundo.main.activities.AjustesWebViewActivity
import com.gi.elmundo.main.activities.ConfiguracionAparienciaActivity
import com.gi.elmundo.main.activities.SettingsDebugModeActivity
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.fragments.SettingsFragment
import com.gi.elmundo.main.purchases.PurchaseManager
import com.ue.projects.framework.uecoreeditorial.activities.UEFaqActivity
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.uecoreeditorial.utils.UEUtils
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException

class SettingsFragmentPresenter(view: SettingsFragmentPresenter.View) : Presenter<SettingsFragmentPresenter.View>(view) {

    /**
     * Reports the base settings page view, whose path is just configuracion.
     */
    fun sendAnalytics() = sendAnaliticaConfig()

    /**
     * Builds the path by appending conf to the base: conf "compartir" gives [configuracion,
     * compartir]. With no context, nothing is sent.
     */
    private fun sendAnaliticaConfig(conf: String? = null) {
        var fullPath = arrayOf("configuracion")
        conf?.let {
            fullPath = fullPath.plus(it)
        }
        view.context()?.let { context ->
            Analitica.sendAnalyticPageView(context, fullPath, null, null, null, null, "especial", null, null, null, null, null, null, false, null, null)
        }
    }

    fun onClick(v: android.view.View?) {
        if (v == null) return
        when (v.id) {
            R.id.ajustes_consentimiento ->
                view.context()?.let { context ->
                    if (Didomi.getInstance().isReady && context is AppCompatActivity) {
                        try {
                            // showPreferences can still throw DidomiNotReadyException after the
                            // isReady check; that exception is only logged.
                            Didomi.getInstance().showPreferences(context)
                        } catch (e: DidomiNotReadyException) {
                            e.printStackTrace()
                        }
                        return
                    }
                }
            R.id.ajustes_apariencia -> {
                val intent = Intent(v.context, ConfiguracionAparienciaActivity::class.java)
                // Scales the new screen up from the tapped view, starting at its top-left corner
                // (0,0) and spanning its full width and height.
                val options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.width, v.height)
                ActivityCompat.startActivity(v.context, intent, options.toBundle())
            }
            R.id.ajustes_compartir -> {
                // The plain-text send intent carries the app name as subject and a fixed share
                // text as body.
                val intentS = Intent(Intent.ACTION_SEND)
                intentS.type = "text/plain"
                intentS.putExtra(Intent.EXTRA_SUBJECT, view.context()?.getString(R.string.app_name))
                intentS.putExtra(Intent.EXTRA_TEXT, view.context()?.getString(R.string.ajustes_compartir_texto))
                view.context()?.startActivity(intentS)
                sendAnaliticaConfig("compartir")
            }
            R.id.ajustes_preguntas_frecuentes -> {
                sendAnaliticaConfig("preguntas frecuentes")
                val intent = Intent(view.context(), UEFaqActivity::class.java)
                view.context()?.startActivity(intent)
            }
            R.id.ajustes_contacta -> {
                sendAnaliticaConfig("contacta con nosotros")
                // false makes requestContact address the mail to equipoMoviles; the subscription
                // branch below passes true to use atencionCliente.
                requestContact(false)
            }
            R.id.ajustes_contacta_suscripcion -> {
                sendAnaliticaConfig("contacta con nosotros")
                requestContact(true)
            }
            R.id.ajustes_valorar -> {
                sendAnaliticaConfig("valorar aplicacion")
                // The details URI is keyed by this app's own package name.
                val uri = Uri.parse("market://details?id=" + view.context()?.packageName)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                try {
                    view.context()?.startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    // No app can open market links; the tap does nothing.
                }
            }
            R.id.ajustes_terminos -> {
                val intent = Intent(view.context(), AjustesWebViewActivity::class.java)
                val options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.width, v.height)
                // The page address reaches AjustesWebViewActivity in the AJUSTES_URL_KEY extra.
                intent.putExtra(AJUSTES_URL_KEY, "https://apps.newsroom.example/app/html/avisolegal_app.html")
                view.context()?.startActivity(intent, options.toBundle())
                sendAnaliticaConfig("terminos de uso")
            }
            R.id.ajustes_politica -> {
                val intent = Intent(view.context(), AjustesWebViewActivity::class.java)
                val options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.width, v.height)
                intent.putExtra(AJUSTES_URL_KEY, "https://apps.newsroom.example/app/html/privacidad_app.html")
                view.context()?.startActivity(intent, options.toBundle())
                sendAnaliticaConfig("politicas de privacidad")
            }

            // Runs only when the view is a SettingsFragment, because starting for a result needs
            // its host activity. The result comes back with request code 735.
            R.id.ajustes_debug -> if (view is SettingsFragment) {
                val intent = Intent(view.context(), SettingsDebugModeActivity::class.java)
                val options = ActivityOptionsCompat.makeScaleUpAnimation(v, 0, 0, v.width, v.height)
                (view as SettingsFragment).activity?.let {
                    ActivityCompat.startActivityForResult(it, intent, 735, options.toBundle())
                }
            }
        }
    }

    fun requestContact(subscription: Boolean) {
        view.context()?.let { context ->
            if (UEMaster.isInitialized()) {
                // Nothing is sent unless the master is initialized and both its config and
                // usuarioContactoConfig are non-null.
                val master = UEMaster.getMaster(context)
                master.getmConfig()?.let { config ->
                    config.usuarioContactoConfig?.let { usuarioContactoConfig ->
                        val to = if (subscription) {
                            // A missing address becomes an empty recipient instead of cancelling
                            // the mail.
                            usuarioContactoConfig.atencionCliente ?: ""
                        } else {
                            usuarioContactoConfig.equipoMoviles ?: ""
                        }

                        val appName = context.getString(R.string.app_name)
                        // The CC is atencionClienteCC whichever recipient was chosen. The subject
                        // is the app name followed by " Android", and the app and web subscription
                        // states are passed along.
                        UEUtils.mailTo(context,to,usuarioContactoConfig.atencionClienteCC,
                            "$appName Android", PurchaseManager.get(context).appSubscription,
                            PurchaseManager.get(context).webSubscription )
                    }
                }
            }
        }
    }

    /**
     * Display hooks required of the hosting view in addition to context().
     */
    interface View : Presenter.View {
        fun showToast(error: String)
        fun showLoading()
        fun hideLoading()
    }

    companion object {
        const val AJUSTES_URL_KEY = "ajustes_url"
    }
}
