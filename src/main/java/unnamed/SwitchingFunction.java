/*
 * Function whose every kind reaches a single default branch. That branch treats the payload as a
 * fetcher and records a socket-exception event on it, then returns a newly built result with code
 * 13.
 */
package unnamed;

import java.net.SocketException;

public final class SwitchingFunction implements ValueFunction {
    public final int kind;
    public final Object payload;

    public SwitchingFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            default:
                ads_mobile_sdk.sx2 fetcher = (ads_mobile_sdk.sx2) payload;
                // Inputs that are not SocketException make this cast throw ClassCastException.
                SocketException e = (SocketException) input;
                fetcher.g.b(ads_mobile_sdk.ir0.EVENT_ID_ORCAS_FETCHER_PROGRAM_SOCKET_EXCEPTION);
                LiteBuilder builder = ads_mobile_sdk.ms0.z();
                builder.setCode(13);
                return (ads_mobile_sdk.ms0) builder.build();
        }
    }
}
