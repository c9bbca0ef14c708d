package unnamed

import com.ue.projects.framework.ueeventosdeportivos.listeners.UEAgendaCountResultadosListener
import com.ue.projects.framework.ueeventosdeportivos.parser.agenda.AgendaEventsParser

/**
 * Answer of the agenda's event-count request (BaseFragment2.fetchEvents): the number of live events in
 * the body goes to the fragment's host activity, else its parent fragment, when it listens for the
 * count (UEAgendaCountResultadosListener, as the framework's calendar does). An empty body or a failed
 * request counts 0.
 */
class EventCountCallback(private val fragment: BaseFragment2) : LoadCallback {

    override fun onSuccess(result: String) {
        deliver(if (result.isEmpty()) 0 else AgendaEventsParser.countEvents(result))
    }

    override fun onFailure3() {
        deliver(0)
    }

    private fun deliver(count: Int) {
        val activity = fragment.activity
        val parent = fragment.parentFragment
        val listener = when {
            activity is UEAgendaCountResultadosListener -> activity
            parent is UEAgendaCountResultadosListener -> parent
            else -> null
        }
        listener?.updateCountResultadosEnDirecto(count)
    }
}
