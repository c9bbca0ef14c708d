/*
 * Wraps the Piano Composer SDK. initLibrary has to run before any other call, because every later
 * call reads Composer.getInstance(). initExperienceWithCustomVariables then builds an
 * ExperienceRequest from custom variables, the URL and the tags, and sends it with listeners that
 * pass meter, template and non-site events on to the caller's PianoResponse. getUrlParams and
 * parseTags are separate helpers that turn a WebView URL and CMS tags into plain strings.
 */
package com.ue.projects.framework.uecoreeditorial.utils.piano

import android.content.Context
import android.util.Log
import com.ue.projects.framework.uecmsparser.datatypes.noticia.Tag
import com.ue.projects.framework.uecoreeditorial.utils.MutablePair
import com.ue.projects.framework.uecoreeditorial.utils.Utils
import io.piano.android.composer.Composer
import io.piano.android.composer.ComposerException
import io.piano.android.composer.listeners.EventTypeListener
import io.piano.android.composer.listeners.ExperienceExecuteListener
import io.piano.android.composer.listeners.MeterListener
import io.piano.android.composer.listeners.NonSiteListener
import io.piano.android.composer.listeners.ShowTemplateListener
import io.piano.android.composer.listeners.UserSegmentListener
import io.piano.android.composer.model.Event
import io.piano.android.composer.model.ExperienceRequest
import io.piano.android.composer.model.events.Meter
import io.piano.android.composer.model.events.ShowTemplate
import java.net.URI
import java.net.URLDecoder

object PianoManager {
    private val TAG = PianoManager::class.java.simpleName
    private const val SUSCRIPTOR_APP = "is_suscriptor_app"
    private const val DARK_MODE = "dark_mode"
    private const val KEY_BUTTON_NAME = "button_name"

    fun initLibrary(
        context: Context?,
        pianoId: String?,
        isUserLogged: Boolean,
        token: String?
    ) {
        // With a null context or piano id nothing is initialised, so the later
        // Composer.getInstance() calls depend on an earlier call here that had both.
        if (context != null && pianoId != null) {
            Composer.init(context, pianoId, Composer.Endpoint.PRODUCTION)
            // Si el usuario no está logueado en nuestra app, se borra el token.
            if (isUserLogged && !token.isNullOrEmpty()) {
                Composer.getInstance().userToken(token)
            } else if (!isUserLogged) {
                Composer.getInstance().userToken(null)
            }
        }
    }

    fun initExperienceWithCustomVariables(
        context: Context?,
        url: String?,
        isPremiumApp: Boolean,
        tags : List<String> = emptyList(),
        callback: PianoResponse?
    ) {
        // Values are sent as strings such as "true" or "false". The subscriber flag is always
        // present, but the dark-mode flag is set only when a context is given.
        val map: HashMap<String, String> = java.util.HashMap()
        map[SUSCRIPTOR_APP] = isPremiumApp.toString()
        context?.let {
            map[DARK_MODE] = Utils.isDarkTheme(context).toString()
        }

        initExperience(
            experienceRequest = getExperienceRequest(map, url, tags = tags),
            listeners = getListeners(callback)
        )
    }

    private fun getExperienceRequest(
        customVariables: HashMap<String, String>,
        url: String?,
        tags: List<String> = emptyList()
    ): ExperienceRequest {
        val builder = ExperienceRequest.Builder()

        // Each map entry becomes one custom variable. HashMap iteration order is unspecified, so
        // the variables are added in no fixed order.
        for ((key, value) in customVariables) {
            builder.customVariable(key, value)
        }

        // Añadimos la url actual
        builder.url(url ?: "")

        // Añadimos los tags
        builder.setTags(tags.toMutableList())

        return builder.build()
    }

    /*
    *  Call to get the experience and the post-execution event data
    */
    private fun initExperience(
        experienceRequest: ExperienceRequest,
        listeners: MutableList<out EventTypeListener<*>>
    ) {
        // The error lambda is empty, so a failed request reaches no PianoResponse method.
        Composer.getInstance().getExperience(experienceRequest, listeners) { e: ComposerException -> }
    }


    /*
        Ejemplo retorno: "https://news.example/articulo-ejemplo/?id=123456&button_name=OPCION_2"
        @param url url obtenida desde WebView
        @return Pair:
            first: id contenido
            second: string que indica que botón se hizo click para suscribirse
    */
    fun getUrlParams(url: String?): MutablePair {
        // Both values start as "", so a null URL returns ("", "").
        val pair = MutablePair("", "")
        url?.let { urlValue ->
            val uri = URI(urlValue)
            // The id is whatever follows the last slash of the path. For example,
            // "/seccion/123456" gives "123456", while a path ending in "/" gives "".
            val id = uri.path.substringAfterLast("/")
            pair.setFirst(id)
            // Without a query, the second value stays "".
            if(urlValue.contains("?")) {
                val query = uri.query ?: ""
                val key = "button_name"
                // Each "&" part is split on "=", and a part with no "=" maps to "". A duplicate
                // key keeps its last value. For example, "id=123456&button_name=OPCION_2" looks up
                // "button_name" and returns "OPCION_2".
                val keyValue = query.split("&").map {
                    it.split("=").let { it[0] to URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }
                }.toMap()[key] ?: ""
                pair.setSecond(keyValue)
            }
        }
        return pair
    }

    /**
     * A null or empty list returns an empty list, and tags whose nameTag is null are dropped.
     */
    fun parseTags(tags: List<Tag>?): List<String> =
        tags?.takeIf { it.isNotEmpty() }?.map { it.nameTag }?.mapNotNull { it } ?: emptyList()

    private fun getListeners(callback: PianoResponse?): MutableList<EventTypeListener<*>> {

        val listeners: MutableList<EventTypeListener<*>> = java.util.ArrayList()
        // Every meter event is logged, but only the ACTIVE state calls meterIsStillUp.
        listeners.add(MeterListener() { event ->
            Log.d(
                TAG,
                "Piano - Meter experienceId=" + event.eventExecutionContext.experienceId
                        + " executionId=" + event.eventExecutionContext.executionId
                        + " state=" + event.eventData.state)

            if (event.eventData.state == Meter.MeterState.ACTIVE) {
                Log.d(TAG,"Piano - El contador no se ha agotado")
                callback?.meterIsStillUp()
            }
        })
        listeners.add(ShowTemplateListener() { event: Event<ShowTemplate> ->
            val experienceId = event.eventExecutionContext.experienceId
            val executionId = event.eventExecutionContext.executionId
            val templateId = event.eventData.templateId
            val variantId = event.eventData.templateVariantId
            val templateUrl = event.eventData.url
            // A template without a URL is neither logged nor forwarded, since loadWebView needs a
            // non-null URL. templateId may still be null.
            if (templateUrl != null) {

                Log.d(TAG,"Piano - ShowTemplate experienceId=" + experienceId
                        + " executionId=" + executionId
                        + " templateId=" + templateId
                        + " variantId=" + variantId
                        + " url=" + templateUrl)
                callback?.loadWebView(templateUrl, templateId)
            }
        })
        // User segment and experience execute events are received but nothing is done with them.
        listeners.add(UserSegmentListener() { _ -> })
        listeners.add(ExperienceExecuteListener() { _ -> })
        // A non-site event only calls noSite, with no logging.
        listeners.add(NonSiteListener(){
            callback?.noSite()
        })
        return listeners
    }

    /**
     * Implemented by the caller. When the callback passed in is null, every event is silently
     * dropped.
     */
    interface PianoResponse {
        fun loadWebView(templateUrl: String, templateId: String?)
        fun meterIsStillUp()
        fun noSite()
    }


}
