/*
 * Retrofit callback for a request that returns an auth code. On a successful response with a body,
 * it sends that code in a PurchasesTokensRequest to getTokens and enqueues the call with a
 * MultiTypeHolder2 callback given this instance, which holds the product id, purchase token, order
 * id and subscription flag. A failure is only logged; an unsuccessful response or empty body does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.gi.elmundo.main.connections.remote.APIPurchasesService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PurchaseTokenCallback implements Callback {
    public final APIPurchasesService purchasesService;
    public final Context context;
    public final String productId;
    public final String purchaseToken;
    public final String orderId;
    public final boolean isSubscription;

    public PurchaseTokenCallback(APIPurchasesService purchasesService, Context context, String productId, String purchaseToken, String orderId, boolean isSubscription) {
        this.purchasesService = purchasesService;
        this.context = context;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.isSubscription = isSubscription;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        Log.d("PurchaseManager", "onFailure: ");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            AuthCodeHolder authCodeHolder = (AuthCodeHolder) response.body();
            if (authCodeHolder != null) {
                String authCode = authCodeHolder.getAuthCode();
                // The request pairs the auth code with the fixed value 9 and an empty string.
                this.purchasesService.getTokens(new com.gi.elmundo.main.connections.remote.PurchasesTokensRequest(9, "", authCode)).enqueue(new MultiTypeHolder2(16, this));
            }
        }
    }
}
