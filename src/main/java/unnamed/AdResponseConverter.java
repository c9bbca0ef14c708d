/*
 * Declares conversions that turn a request, a config or a signal into an object; the request also
 * has a separate conversion for its body.
 */
package unnamed;

public interface AdResponseConverter extends BaseConverter {
    public Object convertRequest(ads_mobile_sdk.i51 request);

    public Object convertConfig(ads_mobile_sdk.ic0 config);

    public Object convertSignal(ads_mobile_sdk.s41 signal);

    public Object convertRequestBody(ads_mobile_sdk.i51 request);
}
