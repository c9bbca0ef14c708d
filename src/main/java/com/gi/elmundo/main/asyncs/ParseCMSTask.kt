/*
 * Turns a news item's JSON string into a CMSItem in the background and gives it to the listener
 * unless the task was cancelled. URLs containing "directo" are parsed as live narrations; all
 * others go through UECMSParser with regular and premium rules. Regular rules come from the app
 * and are downloaded when empty. Atom parsing is switched off when the item is signwall-gated for
 * a user who is neither logged in nor premium. Empty JSON or any exception gives null.
 */
package com.gi.elmundo.main.asyncs

import android.content.Context
import android.text.TextUtils
import com.gi.elmundo.main.datatypes.directo.DirectoEditorial
import com.gi.elmundo.main.parser.directo.JSONDirectoParser
import com.gi.elmundo.main.purchases.PurchaseManager
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.parsers.noticias.UECMSParser
import com.ue.projects.framework.ueconnectivity.Connections
import com.ue.projects.framework.ueconnectivity.cache.CacheManager
import com.ue.projects.framework.uecoreeditorial.application.UECoreApplication
import com.ue.projects.framework.uecoreeditorial.asyntask.CoroutinesTask
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster
import com.ue.projects.framework.ueregistro.UERegistroManager
import org.json.JSONException
import org.json.JSONObject

class ParseCMSTask(private val mListener: OnParseCMSTask, private val mContext: Context, private val json: String?, private val url: String?) : CoroutinesTask<Void, Void, CMSItem?>("ParseCMSAsync") {

    override fun doInBackground(vararg params: Void?): CMSItem? {
        try {
            // Null or empty input ends early with a null result.
            if (TextUtils.isEmpty(json)) {
                return null
            }

            var rulesJSONRegular = UECoreApplication.getInstance().getNoticeJsonRules(mContext, false)
            val rulesJSONPremium = UECoreApplication.getInstance().getNoticeJsonRules(mContext, true)

            // Only the regular rules get a download fallback; premium rules are used as the app
            // returns them.
            if (TextUtils.isEmpty(rulesJSONRegular)) {
                rulesJSONRegular = Connections.getJSONFromURLConnection(mContext, "https://cdn.newspaper.example/reglas/parser_cronicas_v2_android.json", CacheManager.CacheType.PERSISTENT, Connections.CachePolicy.MODIFICATION_TIME_CHECK, true)
            }

            // Any URL containing "directo" anywhere takes the live path; the cast expects the
            // narration parser to return a DirectoEditorial.
            if (url != null && url.contains("directo")) {
                val directo = JSONDirectoParser.getInstance().parseNarration(json!!, rulesJSONPremium, true, true) as DirectoEditorial
                return JSONDirectoParser.getDirectoNoticiaItem(directo, url)
            } else {
                // Atoms and atom ads are each on only when enabled in UEMaster and the item isn't
                // gated; ignoreAtomos parses the JSON once for each flag.
                return UECMSParser.getInstance(UECMSParser.TypeService.JSON, UEMaster.isUseAtomos(mContext) && !ignoreAtomos(json), UEMaster.isUseAtomosAds(mContext) && !ignoreAtomos(json))
                        .parseItem(json, true, false, false, rulesJSONRegular, rulesJSONPremium)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun onPostExecute(result: CMSItem?) {
        // A cancelled task drops its result, and the listener is not called.
        if (isCancelled) return
        mListener.onFinish(result)
    }

    interface OnParseCMSTask {
        fun onFinish(cmsItem: CMSItem?)
    }

    companion object {
        const val DEFAULT_ACCESS_TYPE    = "default"
    }

    private fun hasToShowSignWall(isSignWallEnable: Boolean, isUserLogged: Boolean, isPremium: Boolean, accessType: String?, isPreview: Boolean): Boolean {
        return "signwall".equals(accessType, true) && isSignWallEnable && !isUserLogged && !isPremium && isPreview
    }

    /**
     * Reads tipoAcceso from the JSON; invalid JSON prints the error and returns false, leaving
     * atoms as configured.
     */
    private fun ignoreAtomos(jsonData: String?): Boolean {
        try {
            val accessType = JSONObject(jsonData).optString("tipoAcceso")
            return hasToShowSignWall(accessType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * True only for a signwall type with signwall enabled, for a user who is not logged in and not
     * premium; for example, signwall content for a logged-out non-subscriber returns true.
     */
    private fun hasToShowSignWall(accessType: String): Boolean {
        return isSignWallType(accessType) && !UERegistroManager.getInstance().isUsuarioLogado(mContext) && !isPremium
    }

    /**
     * Exact, case-sensitive match on "signwall", combined with the UEMaster switch.
     */
    protected fun isSignWallType(accessType: String?): Boolean = TextUtils.equals(accessType, "signwall") && UEMaster.isSignwallEnabled(mContext)

    /**
     * Premium means an in-app subscription or web premium.
     */
    private val isPremium: Boolean
        get() = PurchaseManager.get(mContext).isSubscribed || UERegistroManager.getInstance().isPremiumWeb(mContext)

}
