package com.welredor.android.engine.model

import com.squareup.moshi.JsonClass

/**
 * What the engine knows about the user's surroundings. Every field is optional: an update carries
 * only the parts that changed, e.g. Environment(session = id) after a new session.
 *
 * segments maps a data source ("1p" for first party) to its segment ids, models maps a lookalike
 * model id to its weights per source.
 */
@JsonClass(generateAdapter = true)
data class Environment(
    val session: String? = null,
    val segments: Map<String, Map<String, Boolean>>? = null,
    val models: Map<String, Map<String, Map<String, Double>>>? = null,
)
