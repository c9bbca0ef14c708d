package unnamed

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/**
 * The framework and SDK versions the debug screen (DebugModeFragment) lists, read from the
 * "ue_framework_versions.json" asset: the BOM version, the framework libraries and the external
 * dependencies, each entry with its name, version and tag ("local", "fuera de la BOM", "BOM:...",
 * "app", or empty).
 */
class FrameworkVersions(
    val bom: String,
    val libraries: List<Library>,
    val externalDependencies: List<Library>,
) {
    class Library(val name: String, val version: String, val tag: String)

    companion object {
        private const val ASSET_NAME = "ue_framework_versions.json"

        /** The versions of the asset, or null when the app carries no (readable) asset. */
        @JvmStatic
        fun getLibraryInfo(context: Context?): FrameworkVersions? {
            if (context == null) return null
            return try {
                val text = context.assets.open(ASSET_NAME).bufferedReader().use { it.readText() }
                val json = JSONObject(text)
                FrameworkVersions(
                    json.optString("bom"),
                    readLibraries(json.optJSONArray("libraries")),
                    readLibraries(json.optJSONArray("externalDependencies")),
                )
            } catch (e: Exception) {
                null
            }
        }

        private fun readLibraries(array: JSONArray?): List<Library> {
            if (array == null) return emptyList()
            val result = ArrayList<Library>(array.length())
            for (i in 0 until array.length()) {
                val entry = array.optJSONObject(i) ?: continue
                result.add(Library(entry.optString("name"), entry.optString("version"), entry.optString("tag")))
            }
            return result
        }
    }
}
