package unnamed

/**
 * Stored counters of the Piano promo as the debug screen shows them: the ids of the news already
 * read (UserEngagement), when the modal was last shown (null when never) and the trigger that
 * showed it (null when unknown).
 */
data class PianoPromoState(
    val consumedNewsIds: Set<*>,
    val lastImpressionAt: Long?,
    val lastTrigger: String?
)
