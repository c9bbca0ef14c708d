/*
 * Fetches a most-read article list through the shared connection layer and turns the returned JSON
 * into lightweight NoticiaItem entries, kept on one shared instance. loadArticles gives the
 * request layer the URL and a listener built with this manager. parse reads the ARRAY field and
 * replaces articles with the result.
 */
package com.ue.projects.framework.uecoreeditorial.utils

import android.content.Context
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem
import com.ue.projects.framework.uecmsparser.datatypes.NoticiaItem
import com.ue.projects.framework.uecoreeditorial.UECoreManager
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

class UELoMasLeidoManager {
    /**
     * Null until parse has run once; each parse then replaces it with a new list, which is empty
     * when the JSON has no usable entries.
     */
    var articles: ArrayList<CMSItem>? = null

    fun loadArticles(context: Context?, url: String, connectionsInterface: ConnectionsInterface?) {
        val connectionsDataInterface = UECoreManager.instance.connectionsDataInterface
        connectionsDataInterface.getStringRequest(url, true, LoadArticlesListener(
                context, this, connectionsInterface))
    }

    fun parse(json: String) {
        val articulos = ArrayList<CMSItem>()
        try {
            val jsonObject = JSONObject(json)
            val jsonArray = jsonObject.optJSONArray(ARRAY)
            if (jsonArray != null) {
                val arraySize = jsonArray.length()
                // length() is never negative, so this guard always passes. The loop visits indices
                // 0 through arraySize inclusive, and optJSONObject returns null for the index one
                // past the end, so that index adds nothing.
                if (arraySize >= 0) {
                    var i = 0
                    while (true) {
                        val objecto = jsonArray.optJSONObject(i)
                        if (objecto != null) {
                            // optString gives an empty string for an absent key instead of
                            // throwing, so items with missing fields are still added.
                            val title = objecto.optString(TITLE)
                            val link = objecto.optString(URL)
                            val sectionId = objecto.optString(SECTION)
                            val item = NoticiaItem().apply {
                                titulo = title
                                this.link = link
                                this.sectionId = sectionId
                                type = "noticia"
                                isLiteVersion = true
                            }
                            articulos.add(item)
                        }
                        if (i == arraySize) {
                            break
                        }
                        ++i
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Assigned even after a JSONException. Only the JSONObject constructor can throw here, so
        // malformed input leaves articles as an empty list.
        articles = articulos
    }

    private object HOLDER {
        val INSTANCE = UELoMasLeidoManager()
    }

    companion object {
        const val TITLE = "titulo"
        const val SECTION = "section"
        const val URL = "url"
        const val ARRAY = "mas_leidas"
        
        /**
         * HOLDER is initialised on first access and lazy synchronizes by default, so every caller
         * gets the same manager; get() exposes it to Java as a static method.
         */
        val instance: UELoMasLeidoManager by lazy { HOLDER.INSTANCE }
        
        @JvmStatic
        fun get(): UELoMasLeidoManager = instance
    }
}
