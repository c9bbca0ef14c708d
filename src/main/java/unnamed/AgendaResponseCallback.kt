package unnamed

/**
 * Answer of the agenda's tournaments request (BaseFragment2.loadEvents): the body is read as an
 * AgendaResponse and handed on; a failed request hands on null (the fragment then keeps its events).
 */
class AgendaResponseCallback(private val onLoaded: (AgendaResponse?) -> Unit) : LoadCallback {

    override fun onSuccess(result: String) {
        onLoaded(AgendaResponse.parse(result))
    }

    override fun onFailure3() {
        onLoaded(null)
    }
}
