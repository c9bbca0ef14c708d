package com.gi.elmundo.main.utils

import android.util.Log
import com.gi.elmundo.main.connections.remote.ApiUtils
import com.gi.elmundo.main.datatypes.juegos.Juego
import com.gi.elmundo.main.datatypes.juegos.JuegoBridgeMessage
import com.gi.elmundo.main.datatypes.juegos.JuegoData
import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType
import com.gi.elmundo.main.datatypes.juegos.PubliData
import com.google.gson.Gson
import com.ue.projects.framework.uemenu.datatypes.MenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

/**
 * Gestor centralizado para funciones relacionadas con juegos
 */
object JuegosManager {

    // Constantes compartidas
    const val GDPR = "gdpr-consent=_true"
    private const val TAG = "JuegosManager"

    /**
     * Recupera la lista de juegos desde el servidor
     *
     * @param url URL desde donde obtener los juegos (opcional)
     * @return Result con la lista de objetos Juego
     */
    suspend fun getJuegos(url: String?): Result<List<Juego>> = withContext(Dispatchers.IO) {
        // Any exception from the request, including one raised by await on a failed response, is
        // returned as Result.failure instead of being thrown to the caller.
        try {
            val juegos = ApiUtils.getJuegosService().getJuegos(
                url ?: "https://cdn.example/juegos/index_v2.json"
            ).await()
            Result.success(juegos)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Convierte un JSON a objeto JuegoData
     *
     * @param json Cadena JSON a parsear
     * @param menuItem Elemento de menú del que se obtienen los datos de publicidad (opcional)
     * @return Objeto JuegoData o null si ocurre un error
     */
    fun mapJsonToJuegoData(json: String, menuItem: MenuItem?): JuegoData? {
        // Any error while parsing or processing is logged and turned into a null result, so
        // callers must handle null.
        try {
            val gson = Gson()
            val jsonObject = gson.fromJson(json, JuegoBridgeMessage::class.java)

            // Obtener y procesar el título (decodificar HTML, reemplazar guiones y capitalizar primera letra)
            var title = jsonObject.title?.let { Utils.decodeHtmlString(it) }
            // HTML is decoded first, then hyphens become spaces and only the first character is
            // uppercased, e.g. "sopa-de-letras" becomes "Sopa de letras".
            title = title?.replace("-", " ")
            // The isNotEmpty check keeps substring from running on an empty title.
            if (title?.isNotEmpty() == true) {
                title = title.substring(0, 1).uppercase() + title.substring(1)
            }
            val name = Utils.cleanText(title)

            // Agregar parámetro GDPR a la URL si es necesario
            val juegoWebUrl = if (jsonObject.url?.contains(GDPR) == true) {
                jsonObject.url
            } else if (!jsonObject.url.isNullOrEmpty()) {
                "${jsonObject.url}${if (jsonObject.url?.contains("?") == true) "&" else "?"}$GDPR"
            } else {
                ""
            }

            // Determinar el tipo de navegación según el valor recibido
            val url = jsonObject.url ?: ""
            // A null or unrecognised navigation value falls back to JUGAR.
            val navigationType = when (jsonObject.navigation) {
                "archivo" -> JuegoNavigationType.ARCHIVO
                "estadisticas" -> JuegoNavigationType.ESTADISTICAS
                else -> JuegoNavigationType.JUGAR
            }

            // Crear datos para publicidad
            val publiData = PubliData(
                adUnit = menuItem?.id,
                adModel = menuItem?.adModel,
                contentUrl = menuItem?.urlWeb
            )

            // Crear y devolver el objeto JuegoData con todos los campos procesados
            return JuegoData(
                title = title,
                nameAnalytics = name,
                url = juegoWebUrl,
                urlWithoutGdpr = url,
                type = navigationType,
                publi = publiData
            )
        } catch (e: Exception) {
            // Loguear el error de parseo
            Log.e(TAG, "Error parsing JSON: ${e.message}")
            return null
        }
    }

}
