/*
 * Describes a consent analytics status for Gson: a consent score and a global score, each pairing
 * a status with a choice type, plus a list of purposes. The nested types and enums carry their
 * wire names through SerializedName.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep holds the class and its members through code shrinking, so Gson's reflection still finds
 * these fields and names.
 */
@Keep
internal data class AnalyticsStatus(
    @SerializedName("consent")
    val consent: Score,
    @SerializedName("global")
    val global: Score,
    @SerializedName("purposes")
    val purposes: List<Purpose>,
) {
    @Keep
    data class Score(
        @SerializedName("status")
        val status: Status,
        @SerializedName("choice_type")
        val choiceType: ChoiceType,
    )

    @Keep
    data class Purpose(
        @SerializedName("id")
        val id: String,
        @SerializedName("processing_rule")
        val processingRule: ProcessingRule,
        @SerializedName("polarity")
        val polarity: Polarity,
        @SerializedName("source")
        val source: PurposeSource,
    )

    @Keep
    enum class Status {
        /**
         * Gson reads and writes each constant under its wire name, such as ALL_ON as "all-on", not
         * under the Kotlin constant name.
         */
        @SerializedName("all-on")
        ALL_ON,
        @SerializedName("partial")
        PARTIAL,
        @SerializedName("all-off")
        ALL_OFF,
        @SerializedName("empty")
        EMPTY,
    }

    @Keep
    enum class ChoiceType {
        @SerializedName("explicit")
        EXPLICIT,
        @SerializedName("implicit")
        IMPLICIT,
    }

    @Keep
    enum class Polarity {
        @SerializedName("on")
        ON,
        @SerializedName("off")
        OFF
    }

    @Keep
    enum class ProcessingRule {
        @SerializedName("opt-in")
        OPT_IN,
        @SerializedName("opt-out")
        OPT_OUT
    }

    @Keep
    enum class PurposeSource {
        @SerializedName("token")
        TOKEN,
        @SerializedName("default")
        DEFAULT,
        @SerializedName("gpc")
        GPC
    }
}
