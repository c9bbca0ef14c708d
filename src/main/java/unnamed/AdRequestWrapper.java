/*
 * Passes both instance providers and the scope unchanged to the t22 base constructor.
 */
package unnamed;

public final class AdRequestWrapper extends ads_mobile_sdk.t22 {
    public AdRequestWrapper(InstanceProvider firstProvider, InstanceProvider secondProvider, ComponentScope scope) {
        super(firstProvider, secondProvider, scope);
    }
}
