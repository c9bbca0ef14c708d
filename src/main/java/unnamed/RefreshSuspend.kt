/*
 * Forwards a refresh to the repository's data source, passing the page as position and a fixed
 * final argument 1.
 */
package unnamed

import java.util.Date

suspend fun refreshSuspend(repository:UserRepository,content:String,language: String, page:Int?,lastUpdateTimeSuspend: Date?) {
    repository.dataSource.fetch(content=content,language=language, position = page,lastUpdate = lastUpdateTimeSuspend, 1)
}
