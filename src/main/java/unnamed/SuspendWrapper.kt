/*
 * Runs one of several suspendable tasks on target, chosen by caseId, when the wrapper is invoked
 * as a coroutine body that receives a CoroutineScope. Each branch casts target to the type it
 * expects, so a target and caseId that do not match fail with a ClassCastException at invoke time.
 * Case 8 returns whatever the SuspendAction returns, and every other case returns Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Coroutine bodies for several ad, flow and animation tasks, selected by [caseId].
 */
class SuspendWrapper(
    private val target: Any?,
    private val caseId: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * Only case 10 reads this value; the secondary constructor sets it and fixes caseId to 10.
     */
    private var position: Int = 0

    constructor(controller: AdController, position: Int) : this(controller, 10) {
        this.position = position
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> {
                (target as Flow<*>).collect()
                Unit
            }
            // Animates progress to 1.0 with a tween of 225 and the standard easing curve,
            // suspending until the animation finishes.
            1 -> {
                (target as RevealAnimation).progress.animateTo(
                    1.0f,
                    AnimationSpecs.tween(225, EasingCurves.standard)
                )
                Unit
            }
            2 -> {
                (target as ads_mobile_sdk.eu0).P.a(
                    AdShowError(1, "show() is not supported for cross-process ad.", null)
                )
                Unit
            }
            3 -> {
                val ad = target as ads_mobile_sdk.yz0
                ad.j().a(ad.g)
                Unit
            }
            4 -> {
                val prewarmer = target as ads_mobile_sdk.gr2
                // Suspends for the duration read from configuration, with 180 seconds passed to
                // read as the default, and only then calls the static a with the same object.
                delay(
                    prewarmer.c.read(
                        "gads:play_prewarm_manager_connection_duration",
                        180.toDuration(DurationUnit.SECONDS),
                        ads_mobile_sdk.gs.a
                    ) as Duration
                )
                ads_mobile_sdk.gr2.a(prewarmer)
                Unit
            }
            5 -> {
                ads_mobile_sdk.ln1.a(target as ads_mobile_sdk.ln1)
                Unit
            }
            6 -> {
                (target as ads_mobile_sdk.bv3).c.r()
                Unit
            }
            7 -> {
                (target as ads_mobile_sdk.yg2).f.a.a()
                Unit
            }
            8 -> {
                // The call on cy3 completes before the action runs, and the action's result
                // becomes the result of invoke.
                ads_mobile_sdk.cy3.a(ads_mobile_sdk.cy3.b(), null)
                (target as SuspendAction).invoke()
            }
            9 -> {
                ads_mobile_sdk.f84.b(target as ads_mobile_sdk.f84)
                Unit
            }
            10 -> {
                val ad = target as ads_mobile_sdk.yz0
                // Passes the position stored by the secondary constructor before calling o on the
                // same object.
                ad.a(position)
                ad.o()
                Unit
            }
            else -> {
                // Any caseId outside 0 to 10 lands here and expects target to be a c8.
                ads_mobile_sdk.c8.d(target as ads_mobile_sdk.c8)
                Unit
            }
        }
    }
}
