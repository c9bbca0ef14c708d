/*
 * Prompts the reader to rate the app, either through this dialog or the in-app review flow, when a
 * caller-supplied news count equals NUMERO_NOTICIAS. The dialog path shows at most once, because a
 * default shared-preference flag is set right after the first show. Tapping yes opens this
 * package's store page and dismisses, while close only dismisses.
 */
package com.gi.elmundo.main.fragments

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import com.gi.elmundo.main.R
import com.gi.elmundo.main.analitica.Analitica
import com.gi.elmundo.main.inappreviews.InAppReviewManager
import com.gi.elmundo.main.utils.Utils
import java.util.HashMap

class RateAppDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature must be requested before the dialog gets its content, so this call
        // stays first.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_fragment_valorar, container)
        view.findViewById<View>(R.id.valorar_si).setOnClickListener { v: View ->
            Utils.preventMultiClick(v)
            if (activity != null) {
                //Sin servicios de Google Play pero con servicios de Huawei se antepone "app" al esquema market
                val scheme = if (!Utils.isGmsAvailable(context) && Utils.isHmsAvailable(context)) "app" else ""
                try {
                    startActivity(Intent(Intent.ACTION_VIEW,
                            Uri.parse(scheme + "market://details?id=" + activity?.packageName)))
                } catch (e: ActivityNotFoundException) {
                    // No app can open market links; the tap only dismisses.
                }
                // Runs whether or not a store app was found, so the dialog closes after the yes
                // tap.
                dismiss()
            }
        }
        view.findViewById<View>(R.id.valorar_cerrar).setOnClickListener { dismiss() }
        // Sends the page view on every view creation, so a recreated dialog sends it again.
        analyticStart(context)
        return view
    }

    override fun onDestroyView() {
        // DialogFragment registers itself as the dismiss listener, and clearing it keeps a
        // dismissal during teardown from calling back into the fragment.
        dialog?.setOnDismissListener(null)
        super.onDestroyView()
    }

    companion object {
        const val TAG = "Valorar APP"
        /**
         * Compared with ==, so only a count of exactly 30 triggers a prompt, and 29 or 31 do not.
         */
        const val NUMERO_NOTICIAS = 30

        fun newInstance(): RateAppDialogFragment {
            return RateAppDialogFragment()
        }

        private fun analyticStart(context: Context?) {
            val attribs: HashMap<String, String> = HashMap()
            attribs["be_page_publi"] = "sin publi"
            Analitica.sendAnalyticPageView(context, arrayOf("valorar aplicacion"),
                    null, null, null, null,
                    "especial", null, null,
                    null, null, null, null, false,
                    Analitica.getMarfeelUrlToTrack("valorar aplicacion"), attribs)
        }

        /**
         * Once "_valorar_app_key" is true, later calls show nothing. The flag is written after
         * show() with apply(), which saves it asynchronously.
         */
        private fun showRateApp(context: Context, tipoFragment: FragmentManager) {
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            if (!sharedPref.getBoolean("_valorar_app_key", false)) {
                val dialog = newInstance()
                dialog.show(tipoFragment, TAG)
                sharedPref.edit().putBoolean("_valorar_app_key", true).apply()
            }
        }

        @JvmStatic
        fun showRateApp(context: Context?, supportFragmentManager: FragmentManager?, news: Int) {
            if (news == NUMERO_NOTICIAS && context != null && supportFragmentManager != null) {
                showRateApp(context, supportFragmentManager)
            }
        }

        /**
         * Has no preference gate, so it can ask for a review each time the count hits 30. The page
         * view is sent even with a null context.
         */
        fun showInAppReview(context: Context?, news: Int) {
            if (news == NUMERO_NOTICIAS) {
                context?.let { InAppReviewManager.instance.reviewApp(it) }
                analyticStart(context)
            }
        }
    }
}
