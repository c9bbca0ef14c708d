/*
 * Wraps a single request value in a final field so it can be passed around as one object.
 */
package unnamed;

public final class AdRequestHolder {
    public final ads_mobile_sdk.gp request;

    public AdRequestHolder(ads_mobile_sdk.gp request) {
        this.request = request;
    }
}
