/*
 * Deferred action whose kind picks one of two branches, with arg1 to arg3 cast to that branch's
 * types only when invoke runs. Kind 0 makes a call on the fragment object in arg1 and returns
 * Unit. Any other kind tracks an event for a client through the loader's client service and
 * returns the result of the blocking run instead of Unit.
 */
package unnamed;

import android.view.ViewGroup;

import com.welredor.android.EventProperties;
import com.welredor.android.event.api.model.ClientInfo;
import kotlin.Unit;

public final class LazyTask2 implements ResultSupplier {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public LazyTask2(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((androidx.fragment.app.g) this.arg1).f.e((ViewGroup) this.arg2, this.arg3);
                break;
            default:
                RecommendationsLoader recommendationsLoader = (RecommendationsLoader) this.arg1;
                ClientInfo clientInfo = (ClientInfo) this.arg2;
                EventProperties eventProperties = (EventProperties) this.arg3;
                // httpClient must in fact be a ClientServiceImpl, since it is cast first to
                // ClientService and then to the implementation.
                ClientService clientService = (ClientService) recommendationsLoader.httpClient;
                String clientId = clientInfo.a;
                ClientServiceImpl clientServiceImpl = (ClientServiceImpl) clientService;
                // The result is discarded; the call only throws NullPointerException when the
                // service is null.
                clientServiceImpl.getClass();
                // The tracking block is built with the client id, the event properties, null and
                // 1, and is run with an empty context.
                return CoroutineRunner.runBlocking(EmptyContext.INSTANCE, new TrackEventBlock(clientServiceImpl, clientId, eventProperties, null, 1));
        }
        return Unit.INSTANCE;
    }
}
