package com.ue.projects.framework.uecoreeditorial.utils.welredor

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecoreeditorial.R
import com.ue.projects.framework.uecoreeditorial.utils.PersistentData
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import com.welredor.android.Welredor
import java.util.Locale
import java.util.UUID

/**
 * Welredor page views of the app. The SDK runs only while the user's consent for vendor "361" is stored
 * ("VendorConsent361" = "1"); it is started on the first page view or when consent is given, and closed
 * when consent is withdrawn. Login, premium and personal data of the user come from the app.
 */
abstract class UEWelredorTracker(open val domainUrl: String) {

    abstract val isDebug: Boolean

    var welredor: Welredor? = null
        private set

    // The page view being tracked; a new one replaces it.
    private var pageTracker: PageTracker? = null

    abstract fun isUsuarioLogado(context: Context?): Boolean

    abstract fun isPremium(context: Context?): Boolean

    abstract fun getEdadLogin(context: Context?): String?

    abstract fun getDatoPersonalUsuario(context: Context?, key: String): String?

    abstract fun getNilLogin(context: Context?): String?

    abstract fun getGenre(context: Context?): String?

    abstract fun getRegisterHID(context: Context?): String?

    /**
     * Does nothing while the SDK runs or without consent. The workspace and key come from the settings
     * welredor_workspace_id / welredor_api_key; when they are not ids the SDK stays off.
     */
    fun initWelredor(context: Context) {
        if (welredor != null) {
            return
        }
        if (PersistentData.getString(context, VENDOR_CONSENT_KEY) != "1") {
            return
        }
        try {
            val workspaceId = UUID.fromString(context.getString(R.string.welredor_workspace_id))
            val apiKey = UUID.fromString(context.getString(R.string.welredor_api_key))
            welredor = Welredor(context.applicationContext, workspaceId, apiKey)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Welredor not started: invalid workspace id or api key", e)
        }
    }

    /**
     * Tracks the page view of an article or album: its tags are the keywords and its IAB taxonomies are sent.
     * Premium items give "PREMIUM"; any other access type but "default" is sent upper-cased (e.g.
     * "REGISTERED"); the rest give "FREE".
     */
    fun trackWelredorPageView(context: Context?, item: CMSItem?, sections: Array<String?>?) {
        if (context == null || item == null) {
            return
        }
        val keywords = ArrayList<String>()
        item.tags?.forEach { tag ->
            val name = tag.nameTag
            if (!name.isNullOrEmpty()) {
                keywords.add(name)
            }
        }
        val accessType = item.accessType
        val type = when {
            item.isPremium -> TYPE_PREMIUM
            !TextUtils.isEmpty(accessType) && accessType != "default" -> accessType!!.uppercase(Locale.ROOT)
            else -> TYPE_FREE
        }
        trackWelredorPageView(context, sections, item.id, item.titulo, item.link, type, keywords, item.iabTaxonomies)
    }

    /**
     * Sends a page view and keeps its tracker, closing the one before. sections[0] is the section and
     * sections[1] the first subsection. Age (only above 0), gender (only when not empty) and HID are sent for
     * logged users; the user type ("PREMIUM", "SIGNED" when logged, "FREE") goes with them when there is an age
     * or a gender. Without consent nothing is sent.
     */
    fun trackWelredorPageView(
        context: Context?,
        sections: Array<String?>?,
        id: String?,
        title: String?,
        url: String?,
        type: String?,
        keywords: List<String>?,
        taxonomy: List<String>?
    ) {
        if (context == null) {
            return
        }
        initWelredor(context)
        val sdk = welredor ?: return

        val content = ArrayList<Pair<String, Any>>()
        content.add("domain" to domainUrl)
        val section = sections?.getOrNull(0)
        if (section != null) {
            content.add("section" to section)
            val subsection = sections.getOrNull(1)
            if (subsection != null) {
                content.add("subsection1" to subsection)
            }
        }

        val article = ArrayList<Pair<String, Any>>()
        article.add("newsid" to (id ?: ""))
        article.add("keywords" to (keywords ?: emptyList<String>()))
        article.add("type" to (type ?: TYPE_FREE))
        if (!taxonomy.isNullOrEmpty()) {
            article.add("iab_taxonomy" to taxonomy)
        }

        val user = ArrayList<Pair<String, Any>>()
        var age = 0
        var gender = ""
        var hid = ""
        if (isUsuarioLogado(context)) {
            age = getEdadLogin(context)?.toIntOrNull() ?: 0
            gender = getGenre(context) ?: ""
            hid = getRegisterHID(context) ?: ""
        }
        if (age > 0) {
            user.add("age" to age)
        }
        if (gender.isNotEmpty()) {
            user.add("gender" to gender)
        }
        user.add("UEHID" to hid)
        // The user type goes only with an age or a gender; otherwise the HID alone is sent.
        if (age > 0 || gender.isNotEmpty()) {
            user.add("type" to getUserType(context))
        }

        val properties = EventProperties.from(
            "content" to EventProperties.from(*content.toTypedArray()),
            "article" to EventProperties.from(*article.toTypedArray()),
            "user" to EventProperties.from(*user.toTypedArray())
        )
        if (isDebug) {
            Log.d(TAG, "page view -> $properties")
        }
        val home = "https://$domainUrl/"
        pageTracker?.close()
        pageTracker = sdk.trackPage(properties, title, Uri.parse(url ?: home), Uri.parse(home))
    }

    private fun getUserType(context: Context): String = when {
        isPremium(context) -> TYPE_PREMIUM
        isUsuarioLogado(context) -> TYPE_SIGNED
        else -> TYPE_FREE
    }

    /**
     * Ends the page view being tracked, if any.
     */
    fun closeTracker() {
        pageTracker?.close()
        pageTracker = null
    }

    /**
     * Ends the page view and stops the SDK (consent withdrawn); initWelredor can start it again.
     */
    fun close() {
        closeTracker()
        welredor?.close()
        welredor = null
    }

    companion object {
        private const val TAG = "UEWelredorTracker"
        const val VENDOR_CONSENT_KEY = "VendorConsent361"
        const val TYPE_PREMIUM = "PREMIUM"
        const val TYPE_SIGNED = "SIGNED"
        const val TYPE_FREE = "FREE"

        // The app's tracker, created on first use by the app (see its instance accessor).
        @JvmStatic
        var uepInstance: UEWelredorTracker? = null
    }
}
