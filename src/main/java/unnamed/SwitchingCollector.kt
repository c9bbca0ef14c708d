/*
 * A single emitter whose behaviour is picked by caseIndex, with target and payload cast to
 * different types in each case. Case 0 passes each value through a suspend function and forwards
 * the result. Case 1 keeps a list of add events, removes each remove event's origin, and reports
 * whether the list is non-empty. Any other index pairs the user state with the persisted state for
 * the same user and forwards a triple. Wrong argument types fail with ClassCastException only when
 * emit runs.
 */
package unnamed

import com.welredor.android.core.ExportedUserState
import com.welredor.android.state.PersistedState

class SwitchingCollector(
    val caseIndex: Int,
    val target: Any,
    val payload: Any,
) : FlowEmitter2 {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val q = target as FlowEmitter2
                val f = payload as suspend (Any?) -> Any?
                q.emit(f.invoke(value))
            }
            1 -> {
                val event = value as Event3
                val set = target as ArrayList<Any?>
                when (event) {
                    is AddEvent -> set.add(event)
                    is RemoveEvent -> set.remove(event.origin)
                }
                (payload as ValueSetter).setValue(set.isNotEmpty())
            }
            else -> {
                val (user, witness) = value as Triple<Pair2<String, ExportedUserState>, Boolean, Any?>
                val (userId, userState) = user
                val wrapped = UserStates.toLookupMap(userState)
                var opt = CoroutineScopes.toOption(
                    (payload as PersistedStateSync).stateWriter.get()
                )
                when {
                    opt is Empty -> {}
                    opt is ActiveState -> {
                        // A stored state that belongs to another user is dropped, so a fresh one
                        // is built below.
                        opt = if (opt.state.a == userId) ActiveState(opt.state) else Empty
                    }
                    else -> { Assertions.noWhenBranch(); return }
                }
                val persisted: PersistedState = when (opt) {
                    is Empty -> PersistedState(userId, 0L, LookupMap(Empties.EMPTY))
                    is ActiveState -> opt.state
                    else -> { Assertions.noWhenBranch(); return }
                }
                val out = Triple(wrapped, persisted, witness)
                (target as FlowEmitter2).emit(out)
            }
        }
    }
}
