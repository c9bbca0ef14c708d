/*
 * Fetches for the given scope through FetchUseCase, targeting DispatchTarget.Main.
 */
package unnamed

suspend fun mainDispatch(scope: RequestScope): Any? = FetchUseCase.fetch(scope, DispatchTarget.Main)
