package com.welredor.android.metrics

/**
 * Collects the SDK's metrics for reporting.
 */
interface MetricTracker {
    fun trackMetric(metric: Metric)

    /**
     * Runs block, then tracks the metric that toMetric makes from the time it took in milliseconds.
     * A block that throws tracks nothing.
     */
    fun <T> trackTime(block: () -> T, toMetric: (Long) -> Metric): T

    /**
     * Tracks the memory the app uses now.
     */
    fun trackMemory()
}
