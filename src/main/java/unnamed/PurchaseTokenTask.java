/*
 * Runs one of two jobs on call(), chosen by which constructor set mode. Mode 0 looks up a query
 * spec by tag, marks it active and returns the list produced by applying an operation to it, or an
 * empty list when the tag is unknown. Mode 1 acknowledges a purchase token through the billing
 * service after several precondition checks, reports the outcome and returns null. The untyped
 * client and request fields hold different objects in each mode and are cast back inside call().
 */
package unnamed;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PurchaseTokenTask implements Callable {
    /**
     * Holds the QueryTag in mode 0 and the billing client in mode 1.
     */
    public final Object client;
    /**
     * Holds the QueryRegistry in mode 0 and the acknowledge parameters in mode 1.
     */
    public final Object request;
    /**
     * 0 selects the query job; any other value runs the billing branch.
     */
    public final int mode;

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                QueryRegistry registry = (QueryRegistry) this.request;
                QueryTag tag = (QueryTag) this.client;
                QuerySpec spec = (QuerySpec) registry.specsByTag.get(tag);
                List list;
                if (spec != null) {
                    // The spec is marked active in the tracker before the operation is applied to
                    // it.
                    registry.tracker.setQueryActive(spec);
                    QueryParams queryParams = spec.queryParams;
                    OperationSource source = new OperationSource(2, queryParams, true);
                    Caller caller = Caller.DEFAULT;
                    list = registry.applyOperation(spec, new SourcedOperation(source, caller));
                } else {
                    // An unknown tag yields the shared immutable empty list rather than null.
                    list = Collections.EMPTY_LIST;
                }
                return list;
            }
            default: {
                BillingClientImpl billingClient = (BillingClientImpl) this.client;
                AcknowledgeParams params = (AcknowledgeParams) this.request;
                Bundle bundle;
                try {
                    // Checks run in order: feature support, a non-empty token, then the enabled
                    // flag. The first one that fails logs its code (2, 26 or 27) together with 3,
                    // reports the result through logAcknowledgePurchase, and stops.
                    if (!billingClient.isFeatureSupported(MediaUtil.timeoutMillis)) {
                        Event4 result = BillingResults.serviceUnavailable;
                        billingClient.logFailure(2, 3, result);
                        CookieManager2.logAcknowledgePurchase(result);
                        return null;
                    }
                    if (TextUtils.isEmpty(params.purchaseToken)) {
                        BillingLogger.logWarning("BillingClient", "Please provide a valid purchase token.");
                        Event4 result = BillingResults.invalidToken;
                        billingClient.logFailure(26, 3, result);
                        CookieManager2.logAcknowledgePurchase(result);
                        return null;
                    }
                    if (!billingClient.featureEnabled) {
                        Event4 result = BillingResults.featureDisabled;
                        billingClient.logFailure(27, 3, result);
                        CookieManager2.logAcknowledgePurchase(result);
                        return null;
                    }
                    BillingService service;
                    // Only the read of the service reference is done under the client's lock; the
                    // remote call runs outside it.
                    synchronized (billingClient.lock) {
                        service = billingClient.service;
                    }
                    // When no service is bound, the outcome goes through reportError with code 107
                    // instead of logAcknowledgePurchase.
                    if (service == null) {
                        billingClient.reportError(BillingResults.serviceUnavailable, 107, null);
                        return null;
                    }
                    String packageName = billingClient.context.getPackageName();
                    String purchaseToken = params.purchaseToken;
                    String versionName = billingClient.versionName;
                    long versionCode = billingClient.versionCode;
                    int defaultCode = BillingLogger.defaultCode;
                    Bundle bundle2 = new Bundle();
                    // The request bundle carries client version info alongside the package name
                    // and token.
                    BillingLogger.putClientInfo(bundle2, versionName, versionCode);
                    bundle = ((RemoteCallClient) service).fetchBundle(packageName, purchaseToken, bundle2);
                }
                catch (DeadObjectException deadObjectException) {
                    // A dead binder maps to serviceUnavailable and any other exception maps to
                    // serviceError, both with code 28.
                    billingClient.reportError(BillingResults.serviceUnavailable, 28, deadObjectException);
                    return null;
                }
                catch (Exception exception) {
                    billingClient.reportError(BillingResults.serviceError, 28, exception);
                    return null;
                }
                // On success, the response code and debug message read from the returned bundle
                // form the reported result.
                CookieManager2.logAcknowledgePurchase(BillingResults.create(
                        BillingLogger.getResponseCode("BillingClient", bundle),
                        BillingLogger.getDebugMessage("BillingClient", bundle)));
                // The billing branch returns null on every path; its outcomes are reported only
                // through the logging and reporting calls.
                return null;
            }
        }
    }

    /**
     * Mode 0 constructor; note that the registry is stored in request and the tag in client.
     */
    public PurchaseTokenTask(QueryRegistry registry, QueryTag tag) {
        this.mode = 0;
        this.request = registry;
        this.client = tag;
    }

    /**
     * Mode 1 constructor, storing the billing client and the acknowledge parameters.
     */
    public PurchaseTokenTask(BillingClientImpl billingClient, CookieManager2 cookieManager2, AcknowledgeParams params) {
        this.mode = 1;
        this.client = billingClient;
        this.request = params;
    }
}
