/*
 * Holds IAB TCF consent values as a string map under the IABTCF_ keys, filled only through build.
 * When tcfEnabled is false, build returns an empty instance. Otherwise a null or blank TC string,
 * or a null gdprApplies, leaves its key absent.
 */
package com.cyvinex.s2s.tcf

class Tcf23ConsentParams {
    private val tcf23Consent: MutableMap<String, String> = HashMap()

    enum class GdprApplies(val value: String) {
        GDPR_APPLIES("1"),
        GDPR_DOES_NOT_APPLY("0")
    }

    private fun putOrRemove(key: String, value: String?) {
        // A blank TC string is removed rather than stored as an empty value.
        if (value.isNullOrBlank()) {
            tcf23Consent.remove(key)
        } else {
            tcf23Consent[key] = value
        }
    }

    private fun setGdprApplies(gdprApplies: GdprApplies?): Tcf23ConsentParams {
        if (gdprApplies != null) {
            tcf23Consent[KEY_GDPR_APPLIES] = gdprApplies.value
        } else {
            tcf23Consent.remove(KEY_GDPR_APPLIES)
        }
        return this
    }

    private fun setTcfConsentString(tcString: String?): Tcf23ConsentParams {
        putOrRemove(KEY_TC_STRING, tcString)
        return this
    }

    fun clearAll() {
        tcf23Consent.clear()
    }

    fun getConsentParams(): Map<String, String> {
        // Returns a copy, so callers can't change the stored values.
        return HashMap(tcf23Consent)
    }

    companion object {
        private const val KEY_TC_STRING = "IABTCF_TCString"
        private const val KEY_GDPR_APPLIES = "IABTCF_gdprApplies"

        @JvmStatic
        fun build(
            tcfEnabled: Boolean,
            gdprApplies: GdprApplies?,
            tcString: String?
        ): Tcf23ConsentParams {
            val params = Tcf23ConsentParams()

            if (!tcfEnabled) {
                return params
            }

            params.setTcfConsentString(tcString)
            params.setGdprApplies(gdprApplies)

            return params
        }
    }
}
