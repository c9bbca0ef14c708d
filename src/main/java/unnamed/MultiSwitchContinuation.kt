/*
 * Groups unrelated suspending helpers: resetting a dismissible offset, filling a match-day
 * fragment, and passing ad payloads and console messages on. None of them keeps state of its own,
 * and each works only on the objects it is given.
 */
package unnamed

import android.webkit.ConsoleMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object MultiSwitchContinuation {

    suspend fun resetOffsetAndRun(state: DismissibleState, onDone: Runnable) {
        val animator = state.offsetAnimator
        // Animating by the negative of the current offset brings it back to zero, so an offset of
        // 120 animates by -120. The state is hidden and onDone runs only after this call returns.
        animator.animateBy(0.0f - animator.offset)
        state.visibility.isVisible.value = false
        onDone.run()
    }

    suspend fun runBlock(scope: BlockScope, block: suspend () -> Any?): Any? {
        return block()
    }

    suspend fun loadMatchDays(fragment: MatchDayFragment, result: MatchDaysResult) {
        // The list is replaced before the check, so a null or empty result leaves the fragment
        // with an empty list and skips the main-thread step.
        fragment.matchDays = ArrayList()
        val matchDays = result.data().calendar().matchDays()
        if (matchDays != null && !matchDays.isEmpty()) {
            fragment.matchDays?.addAll(result.data().calendar().matchDays())
            fragment.selectedMatchDay = fragment.findClosestMatchDay()
            fragment.currentMatchDay = fragment.findClosestMatchDay()
            withContext(Dispatchers.Main, SuspendBlock(fragment, result, null, 1))
        }
    }

    suspend fun loadAd(owner: ads_mobile_sdk.v53, params: ads_mobile_sdk.u13) {
        val adLoader = owner.d
        adLoader.a(ads_mobile_sdk.j11(params, 17, null, 4), null)
    }

    suspend fun logConsoleMessage(owner: ads_mobile_sdk.v31, message: ConsoleMessage) {
        val gate = owner.b ?: return
        val enabled = ads_mobile_sdk.nh1.a(gate)
        if (enabled as Boolean) {
            val level = message.messageLevel()
            val index = if (level == null) {
                -1
            } else {
                ConsoleLevelMapping.`$SwitchMap$android$webkit$ConsoleMessage$MessageLevel`[level.ordinal]
            }
            // Prioridad de log según el nivel del mensaje de consola
            var priority = 4
            if (index != 1) {
                priority = 3
                if (index != 2) {
                    // Traced: index 1 gives 4, 2 gives 3 and 3 gives 1, while anything else,
                    // including -1 for a null level, gives 2.
                    priority = if (index != 3) 2 else 1
                }
            }
            ads_mobile_sdk.p.a(message.message(), message.lineNumber(), priority, message.sourceId())
        }
    }

    suspend fun snapshotLocalStorage(owner: ads_mobile_sdk.ux0, target: SnapshotTarget) {
        val flags = owner.i.s
        // The delay falls back to 60 seconds when the flag holds no other value, and the call
        // suspends that long before passing the target on.
        val snapshotDelay = flags.read(
            "gads:h5_local_storage_snapshot_delay_sec",
            60.toDuration(DurationUnit.SECONDS),
            ads_mobile_sdk.gs.a
        ) as Duration
        delay(snapshotDelay)
        ads_mobile_sdk.p71.a(owner.g, target)
    }

    suspend fun process(handler: ads_mobile_sdk.f84, payload: AdPayload) {
        handler.a(payload)
    }
}
