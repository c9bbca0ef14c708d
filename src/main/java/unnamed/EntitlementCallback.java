package unnamed;

/**
 * Told the result of the Google sign-in entitlements check (SocialLoginHelper.requestGoogleCredential,
 * MultiHolder.checkEntitlements, ProgressOrEntitlementTask kind 4, DispatchHolder2 kind 24): the
 * product id of the user's subscription, or null when there is none or the check failed.
 */
public interface EntitlementCallback {

    void onResult(String productId);
}
