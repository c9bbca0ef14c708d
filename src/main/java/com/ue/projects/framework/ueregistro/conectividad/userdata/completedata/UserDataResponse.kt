package com.ue.projects.framework.ueregistro.conectividad.userdata.completedata

import com.ue.projects.framework.ueregistro.model.UEResponse
import com.ue.projects.framework.ueregistro.utils.UtilParser
import org.json.JSONArray

/**
 * The user's data as the registration service returns it: the commercial communications
 * ("preferenciasComerciales" of datosAdicionales, each with its code, whether the user accepts it,
 * and the ones it groups).
 */
class UserDataResponse(val communications: List<Communication>) {

    /** A commercial communication: its code and whether the user accepts it. */
    class Communication(
        val code: String,
        val selected: Boolean,
        val subCommunications: List<Communication>
    )

    /** True when the user accepts at least one commercial communication, at any level. */
    fun areCommunicationsActive(): Boolean = communications.any { it.isActive() }

    /** The numeric codes of every communication, groups and the ones they group. */
    fun communicationCodes(): List<Int> {
        val codes = ArrayList<Int>()
        fun add(list: List<Communication>) {
            for (communication in list) {
                communication.code.toIntOrNull()?.let { codes.add(it) }
                add(communication.subCommunications)
            }
        }
        add(communications)
        return codes
    }

    private fun Communication.isActive(): Boolean = selected || subCommunications.any { it.isActive() }

    companion object {
        /** The data of a reply of the service; no communications when it has none or is not json. */
        @JvmStatic
        fun fromJson(json: String?): UserDataResponse = fromResponse(UtilParser.getUeResponse(json))

        @JvmStatic
        fun fromResponse(response: UEResponse?): UserDataResponse =
            UserDataResponse(parse(response?.datosAdicionales?.optJSONArray("preferenciasComerciales")))

        private fun parse(array: JSONArray?): List<Communication> {
            val list = ArrayList<Communication>()
            if (array == null) return list
            for (i in 0 until array.length()) {
                val item = array.optJSONObject(i) ?: continue
                list.add(Communication(
                    item.optString("codigo"),
                    item.optBoolean("seleccionado", false),
                    parse(item.optJSONArray("preferenciasComerciales"))
                ))
            }
            return list
        }
    }
}
