package com.ue.projects.framework.uecoreeditorial.datatype.master

/**
 * The shop links of the articles: the base url and, per name, the key of its parameter.
 */
data class UEBazarConfig(
    var url: String? = null,
    var members: Map<String, String>? = null,
) {
    /**
     * The parameter key of name, null when it has none.
     */
    fun findKeyByName(name: String?): String? = if (name == null) null else members?.get(name)
}
