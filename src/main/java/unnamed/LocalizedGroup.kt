package unnamed

import com.google.gson.annotations.SerializedName

data class LocalizedGroup(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("alternateNames") private val alternateNames: AlternateNames?
) {
    fun getDisplayName(): String {
        val isEnglishLocale =
            qde.Y1(LanguagePrefs.languageCode(AppLocaleSource.instance()), "en", false)

        // Falls back to name when the chosen alternate name is null or empty, and to an empty
        // string when name is null.
        return if (isEnglishLocale) {
            alternateNames?.english
        } else {
            alternateNames?.local
        }.takeUnless { it.isNullOrEmpty() } ?: name.orEmpty()
    }

    override fun toString(): String = "Group(id=$id, name=$name, alternateNames=$alternateNames)"
}
