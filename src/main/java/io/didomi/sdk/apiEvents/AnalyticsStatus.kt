package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import unnamed.SerializedName2

/**
 * The JSON keys come from the annotations, not the Kotlin names, so renaming a property does not
 * change the wire format.
 */
@Keep
internal data class AnalyticsStatus(
    @SerializedName2("consent")
    val consent: Score,
    @SerializedName2("global")
    val global: Score,
    @SerializedName2("purposes")
    val purposes: List<Purpose>,
) {
    @Keep
    data class Score(
        @SerializedName2("status")
        val status: Status,
        @SerializedName2("choice_type")
        val choiceType: ChoiceType,
    )

    @Keep
    data class Purpose(
        @SerializedName2("id")
        val id: String,
        @SerializedName2("processing_rule")
        val processingRule: ProcessingRule,
        @SerializedName2("polarity")
        val polarity: Polarity,
        @SerializedName2("source")
        val source: PurposeSource,
    )

    @Keep
    enum class Status {
        /**
         * Wire values are lowercase and hyphenated, such as "all-on". An unlisted value cannot map
         * to any constant.
         */
        @SerializedName2("all-on")
        ALL_ON,
        @SerializedName2("partial")
        PARTIAL,
        @SerializedName2("all-off")
        ALL_OFF,
        @SerializedName2("empty")
        EMPTY,
    }

    @Keep
    enum class ChoiceType {
        @SerializedName2("explicit")
        EXPLICIT,
        @SerializedName2("implicit")
        IMPLICIT,
    }

    @Keep
    enum class Polarity {
        @SerializedName2("on")
        ON,
        @SerializedName2("off")
        OFF
    }

    @Keep
    enum class ProcessingRule {
        @SerializedName2("opt-in")
        OPT_IN,
        @SerializedName2("opt-out")
        OPT_OUT
    }

    @Keep
    enum class PurposeSource {
        @SerializedName2("token")
        TOKEN,
        @SerializedName2("default")
        DEFAULT,
        @SerializedName2("gpc")
        GPC
    }
}
