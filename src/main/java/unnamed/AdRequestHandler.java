/*
 * Action source whose handle call takes one request and suspends through a Kotlin continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AdRequestHandler extends ActionSource {
    Object handle(ads_mobile_sdk.z34 z34, Continuation continuation);
}
