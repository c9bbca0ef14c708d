/*
 * Extends ActionSource with requestAd, taking a Continuation in Kotlin's suspend calling form.
 */
package unnamed;


import kotlin.coroutines.Continuation;
public interface RequestHandler extends ActionSource {
    Object requestAd(ads_mobile_sdk.z34 params, Continuation continuation);
}
