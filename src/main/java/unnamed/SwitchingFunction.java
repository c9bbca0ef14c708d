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
            case 0:
                ads_mobile_sdk.oy3 eventDispatcher = (ads_mobile_sdk.oy3) payload;
                Throwable arg = (Throwable) input;
                ads_mobile_sdk.ir0 eventId = ads_mobile_sdk.ir0.EVENT_ID_UNSPECIFIED;
                eventDispatcher.a.a(20308, -1L, null, arg);
                byte[] result = new byte[0];
                return result;
            case 1:
                ads_mobile_sdk.rp3 holder = (ads_mobile_sdk.rp3) payload;
                AdLoader4 adLoader4 = (AdLoader4) input;
                holder.f.set(adLoader4);
                return adLoader4;
            default:
                ads_mobile_sdk.sx2 fetcher = (ads_mobile_sdk.sx2) payload;
                SocketException e = (SocketException) input;
                fetcher.g.b(ads_mobile_sdk.ir0.EVENT_ID_ORCAS_FETCHER_PROGRAM_SOCKET_EXCEPTION);
                LiteBuilder builder = ads_mobile_sdk.ms0.z();
                builder.setCode(13);
                return (ads_mobile_sdk.ms0) builder.build();
        }
    }
}
