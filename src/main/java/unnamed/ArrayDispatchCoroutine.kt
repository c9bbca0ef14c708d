package unnamed

/**
 * Hands each kind in order to the listener together with its position in the array.
 */
private suspend fun dispatchAll(argList: Array<DispatchKind>, listener: FlowHandler, target: MessageFilter) {
    var index = 0
    for (value in argList)
        when (value) {
            // Key entries consume an index without a call, so indices match array positions.
            DispatchKind.Key -> index++
            DispatchKind.Single -> listener.handleSingle(target, index++)
            DispatchKind.Multi -> listener.handleMulti(target, index++)
        }
}
