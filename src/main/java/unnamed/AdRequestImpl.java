/*
 * Declares a final request type whose only constructor passes all sixteen arguments, unchanged and
 * in the same order, to its superclass. It adds no fields or methods, so all of its behavior comes
 * from that superclass.
 */
package unnamed;

public final class AdRequestImpl extends ads_mobile_sdk.xq {

    public AdRequestImpl(AdRequestContext requestContext, ads_mobile_sdk.ic0 component, ads_mobile_sdk.d54 dispatcher, AdRequestScope requestScope, ads_mobile_sdk.x81 loader, ads_mobile_sdk.um manager, ads_mobile_sdk.fy3 adTargeting, AdRequestTracker requestTracker, ads_mobile_sdk.a83 config, long timestamp, int flags, ads_mobile_sdk.l2 adUnitConfigOrNull, ads_mobile_sdk.uz adContentFilterOrNull, ads_mobile_sdk.uh3 extrasOrNull, String str, ads_mobile_sdk.tq2 eventSink) {
        super(requestContext, component, dispatcher, requestScope, loader, manager, adTargeting, requestTracker, config, timestamp, flags, adUnitConfigOrNull, adContentFilterOrNull, extrasOrNull, str, eventSink);
    }
}
