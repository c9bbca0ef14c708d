package com.welredor.android.config.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The SDK's remote configuration. Every value has a default, so a configuration that lacks a
 * section still reads.
 */
@JsonClass(generateAdapter = true)
data class SdkConfiguration(
    /**
     * How many processed events the engine keeps for replay.
     */
    @Json(name = "events_cache_size_limit") val eventsCacheSizeLimit: Int = 500,
    /**
     * The engine version the user runs when no A/B test applies.
     */
    @Json(name = "core_engine") val coreEngine: CoreEngineAbTest = CoreEngineAbTest(),
    /**
     * The engine versions under test, each given to its percentage of users.
     */
    @Json(name = "core_engine_ab_tests") val coreEngineAbTests: List<CoreEngineAbTest> = emptyList(),
    @Json(name = "contextual") val contextual: Contextual = Contextual(),
    @Json(name = "classification_models") val classificationModels: ClassificationModels = ClassificationModels(),
    @Json(name = "auto_collected_identifiers") val autoCollectedIdentifiers: AutoCollectedIdentifiers =
        AutoCollectedIdentifiers(),
) {

    /**
     * An identifier that the SDK collects by itself; priority orders it against the others.
     */
    @JsonClass(generateAdapter = true)
    data class AutoCollectedIdentifier(
        val priority: Int = 0,
    )

    /**
     * The identifiers to collect by themselves; a null entry is not collected.
     */
    @JsonClass(generateAdapter = true)
    data class AutoCollectedIdentifiers(
        val aaid: AutoCollectedIdentifier? = null,
        @Json(name = "ip_address") val ipAddress: AutoCollectedIdentifier? = null,
    )

    /**
     * An engine version and the percentage of users (0 to 100) that get it.
     */
    @JsonClass(generateAdapter = true)
    data class CoreEngineAbTest(
        val version: String = "",
        val percentage: Int = 0,
    )

    /**
     * Whether page context is sent for segmentation and for enrichment.
     */
    @JsonClass(generateAdapter = true)
    data class Contextual(
        @Json(name = "segmentation_enabled") val segmentationEnabled: Boolean = false,
        @Json(name = "enrichment_enabled") val enrichmentEnabled: Boolean = false,
    )

    /**
     * Whether classification models run, and how long to wait after the last change before
     * running them.
     */
    @JsonClass(generateAdapter = true)
    data class ClassificationModels(
        @Json(name = "is_enabled") val isEnabled: Boolean = false,
        @Json(name = "debounce_ms") val debounceMs: Long = 0L,
    )
}
