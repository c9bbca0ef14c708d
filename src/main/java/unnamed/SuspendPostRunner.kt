/*
 * Fetches an index, stores it on dataManager, writes contents, then optionally emits an event
 * tagging contents with its hash and that index.
 */
package unnamed

suspend fun SuspendPostRunner(outputStream: FileContentWriter, dataManager: PageIndexHolder, historyRepository: ProbeHolder, contents: Any?, sendStatus: Boolean) {
    val status = historyRepository.suspendFlow().fetchIndex()
    dataManager.index = status
    outputStream.writeToFile(contents)
    if (sendStatus) {
        // Null contents hash to 0.
        historyRepository.events.emit(TaggedValue(contents.hashCode(), dataManager.index, contents))
    }
}
