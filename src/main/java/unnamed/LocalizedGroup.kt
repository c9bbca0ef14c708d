/*
 * Models a Gson-mapped group whose display name follows the app language. It picks the English or
 * Spanish alternate name and falls back to the plain name.
 */
package unnamed

import com.gi.elmundo.main.application.ElMundoApplication
import com.google.gson.annotations.SerializedName
import com.ue.projects.framework.uecoreeditorial.utils.LanguageHelper

data class LocalizedGroup(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("alternateNames") private val alternateNames: AlternateNames?
) {
    val displayName: String get() {
        // Compares case-sensitively, so only exactly "en" selects enEN, while "EN" gets esES.
        val isEnglishLocale =
            LanguageHelper.getLanguage(ElMundoApplication.getInstance()).equals("en", ignoreCase = false)

        return if (isEnglishLocale) {
            alternateNames?.enEN
        } else {
            alternateNames?.esES
        }.takeUnless { it.isNullOrEmpty() } ?: name.orEmpty()
    }

    override fun toString(): String = "Group(id=$id, name=$name, alternateNames=$alternateNames)"
}
