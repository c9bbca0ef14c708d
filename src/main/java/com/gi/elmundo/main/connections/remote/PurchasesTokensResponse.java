package com.gi.elmundo.main.connections.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the tokens endpoint: the token that the purchases registration sends in its "token"
 * header.
 */
public class PurchasesTokensResponse {

    @SerializedName(value = "token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
