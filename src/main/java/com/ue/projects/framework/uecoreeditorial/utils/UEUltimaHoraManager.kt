/*
 * Fetches the latest-news list through the shared connection layer and converts it into
 * lightweight NoticiaItem entries, capped at a caller-chosen count and kept on one shared
 * instance. loadArticles gives the request layer the URL and a listener carrying this manager and
 * numElements. parse reads the ARRAY field, copies title, link, section, entradilla and publish
 * time into each item, and then replaces articles.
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

class UEUltimaHoraManager {
    var articles: ArrayList<CMSItem>? = null

    fun loadArticles(context: Context?, url: String, numElements: Int,
                     connectionsInterface: ConnectionsInterface?) {
        val connectionsDataInterface = UECoreManager.instance.connectionsDataInterface
        connectionsDataInterface.getStringRequest(url, true, UltimaHoraListener(context, this,
                numElements, connectionsInterface))
    }

    fun parse(json: String, numElements: Int) {
        val articulos = ArrayList<CMSItem>()
        try {
            val jsonObject = JSONObject(json)
            val jsonArray = jsonObject.optJSONArray(ARRAY)
            if (jsonArray != null) {
                //Si hay mas elementos de los q nos interesan solo cojo numElements
                val arraySize: Int = if (jsonArray.length() > numElements) {
                    // This is the last index to visit, because the loop is inclusive. With length
                    // 10 and numElements 5 it is 4, so indices 0 to 4 give five items. With
                    // numElements 0 it is -1, and the guard below skips the loop.
                    numElements - 1
                } else {
                    // When the array fits, the loop reaches index length, where optJSONObject
                    // returns null and nothing is added. For example, length 3 with numElements 5
                    // visits 0 to 3 and keeps three items.
                    jsonArray.length()
                }
                if (arraySize >= 0) {
                    var i = 0
                    while (true) {
                        val objecto = jsonArray.optJSONObject(i)
                        // An entry that is not a JSON object is skipped but still uses up one
                        // place under the cap, so fewer than numElements items can come back.
                        if (objecto != null) {
                            val title = objecto.optString(TITLE)
                            val link = objecto.optString(URL)
                            val sectionId = objecto.optString(SECTION)
                            val entradilla = objecto.optString(ENTRADILLA)
                            val publishedAt = objecto.optString(PUBLISHEDAT)
                            val item = NoticiaItem().apply {
                                titulo = title
                                this.link = link
                                this.sectionId = sectionId
                                this.entradilla = entradilla
                                this.publishedAt = publishedAt
                                type = "noticia"
                                isLiteVersion = true
                            }
                            articulos.add(item)
                        }
                        if (i == arraySize) break
                        ++i
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Set even after a JSONException, which only the JSONObject constructor can raise here, so
        // malformed input yields an empty list.
        articles = articulos
    }

    private object HOLDER {
        val INSTANCE = UEUltimaHoraManager()
    }

    companion object {
        const val TITLE = "titulo"
        const val SECTION = "section"
        const val URL = "url"
        const val ENTRADILLA = "entradilla"
        const val PUBLISHEDAT = "publishedAt"
        const val ARRAY = "ultima_hora"
        
        /**
         * HOLDER is created on first access and lazy is synchronized by default, so all callers
         * share one manager.
         */
        val instance: UEUltimaHoraManager by lazy { HOLDER.INSTANCE }
        
        @JvmStatic
        fun get(): UEUltimaHoraManager = instance
    }
}
