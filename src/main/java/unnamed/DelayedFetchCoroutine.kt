package unnamed

/**
 * Example: a block at time 100 keeps fetching until a cue reports 140 or later.
 */
fun delayedFetch(block: Cue2): suspend DensityScope.() -> Cue2 = {
    val clock = block.getTime()
    val delayUntil = 40L + clock
    var latestCue: Cue2
    // Keep fetching until a cue at or after the minimum delay arrives
    do {
        latestCue = FetchUseCase.fetch(this)
    } while (latestCue.getTime() < delayUntil)
    latestCue
}
