/*
 * Two separate checks on a session key, one for acceptance and one for rejection.
 */
package unnamed;

public interface ConnectionFilter {
    boolean accepts(ads_mobile_sdk.zx2 sessionKey);

    boolean rejects(ads_mobile_sdk.zx2 sessionKey);
}
