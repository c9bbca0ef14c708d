/*
 * Builds a flow that fetches, parses and processes the request's response, falling back to the
 * request's error handler, merges the result with the given list, emits any non-null display item,
 * and forwards it with errors reported.
 */
package unnamed

internal suspend fun loadListContinuation(
    request: ListLoadRequest,
    list: List<DataItem>?,
    flowCollector: FlowEmitter2,
) {
    val errorReporter = ErrorReporter.forSource(request.source)
    val displayListFlow = flow {
        val result: DisplayListItem = try {
            val response = request.fetchResponse()
            val apiResponse = request.parseResponse(response)
            request.processApiResponse(apiResponse)
        } catch (error: Throwable) {
            request.handleError(error)
        }
        val displayList = request.displayList(result, list)
        request.emitDisplayList(displayList)?.let { item ->
            emit(item)
        }
    }
    flowCollector.emitAll(displayListFlow.catching { errorReporter.report(it) })
}
