/*
 * Declares three Retrofit POST calls, each sending its argument as the request body: an OAuth2
 * authorize request, a token request, and a purchase-data registration whose raw response body is
 * left unparsed.
 */
package com.gi.elmundo.main.connections.remote;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

import unnamed.AppIdHolder;
import unnamed.AuthCodeHolder;

public interface APIPurchasesService {

	@POST("/oauth2/authorizes.json")
	Call<AuthCodeHolder> getAuthorization(@Body AppIdHolder appIdHolder);

	@POST("/oauth2/tokens.json")
	Call<PurchasesTokensResponse> getTokens(@Body PurchasesTokensRequest tokensRequest);

	@POST("/api/1.0/subscriptions/googles.json")
	Call<ResponseBody> registerPurchasesData(@Body PurchasesDataRequest purchasesDataRequest);

}
