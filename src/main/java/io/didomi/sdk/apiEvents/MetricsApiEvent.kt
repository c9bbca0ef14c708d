/*
 * A metrics event for ApiEvent whose type defaults to "metrics" and whose timestamp is taken from
 * ReadyTask when the event is built.
 */
package io.didomi.sdk.apiEvents

import androidx.annotation.Keep
import io.didomi.sdk.ApiEvent
import io.didomi.sdk.MetricsEventParameters
import io.didomi.sdk.ReadyTask

/**
 * Transient keeps uuidSampleChars out of the Gson output.
 */
@Keep
internal data class MetricsApiEvent(
    override val type: String = "metrics",
    override val timestamp: String = ReadyTask.currentTimestamp().toString(),
    override val rate: Float,
    @Transient
    override val uuidSampleChars: Int = 5,
    override val user: User,
    override val source: Source,
    override val parameters: MetricsEventParameters?
) : ApiEvent
