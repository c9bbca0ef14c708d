/*
 * Implements a suspend function over a scope that picks one branch by caseId and casts _clazz to
 * the type that branch needs, so a mismatched pair throws ClassCastException. Six branches call
 * one member and return Unit, while cases 0, 3, 6, 7 and 9 return a value. Case 1 always throws
 * IllegalStateException, and any caseId outside 0 to 10 falls to the final branch.
 */
package unnamed

import androidx.work.impl.workers.ConstraintTrackingWorker
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

// Runs one of several suspend blocks against _clazz, chosen by caseId
class SuspendBlock(
    val _clazz: Any?,
    val caseId: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseId) {
            0 -> (_clazz as ConstraintTrackingWorker).c()
            1 -> error("Not implemented")
            2 -> {
                val owner = _clazz as fpd
                un5(owner.e.data, cpd(owner, null)).collect(gd(3, owner))
                Unit
            }
            3 -> {
                val wrapper = _clazz as ywg
                // Failures of the awaited call become a resolution: pwg becomes uwg carrying its a
                // field, cancellation (kotlinx's CancellationException aliases this class) becomes
                // swg, and anything else is logged and becomes vwg(false).
                val resolution: wwg = try {
                    hri.L(wrapper.m, z22(wrapper, null, 4)) as wwg
                } catch (e: pwg) {
                    uwg(e.a)
                } catch (e: CancellationException) {
                    swg()
                } catch (e: Throwable) {
                    is8.e().d(axg.a, "Unexpected error in WorkerWrapper", e)
                    vwg(false)
                }
                val result = r6c()
                wrapper.h.u(x70(11, v90(3, resolution, result, wrapper)))
                result.a
            }
            4 -> {
                (_clazz as ads_mobile_sdk.e01).H.h()
                Unit
            }
            5 -> {
                val job = _clazz as wh2
                (job as xh2).A()
                Unit
            }
            6 -> ads_mobile_sdk.ff3.a(_clazz as ads_mobile_sdk.ff3)
            7 -> {
                val data = ((_clazz as ads_mobile_sdk.og3).b.get() as tf3).data
                // A null from wgi.h falls back to gg3.x().
                wgi.h(data) as ads_mobile_sdk.gg3? ?: ads_mobile_sdk.gg3.x()
            }
            8 -> {
                ((_clazz as ads_mobile_sdk.q12).f.get() as jhh).m()
                Unit
            }
            9 -> (_clazz as suspend () -> Any?).invoke()
            10 -> {
                (_clazz as ads_mobile_sdk.bv3).c.r()
                Unit
            }
            else -> {
                ads_mobile_sdk.b40.j(_clazz as ads_mobile_sdk.b40)
                Unit
            }
        }
    }

}
