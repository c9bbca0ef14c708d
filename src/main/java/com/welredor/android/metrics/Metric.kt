package com.welredor.android.metrics

/**
 * One measurement the SDK reports about itself, e.g. how long starting the engine took.
 */
data class Metric(
    val name: String,
    val value: Double,
    val tags: Map<String, String> = emptyMap(),
) {
    companion object {
        /**
         * One start of the engine, tagged with whether the device was online.
         */
        fun initialisation(isOnline: Boolean): Metric =
            Metric("initialisation", 1.0, mapOf("online" to isOnline.toString()))

        /**
         * How long applying a new script took, in milliseconds.
         */
        fun initialisationOfNewScript(timeInMillis: Long): Metric =
            Metric("initialisation_of_new_script", timeInMillis.toDouble())

        /**
         * The size of the stored query states, in bytes.
         */
        fun queryStateSizeTotalInBytes(bytes: Int): Metric =
            Metric("query_state_size_total_in_bytes", bytes.toDouble())
    }
}
