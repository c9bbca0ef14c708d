/*
 * Gson request body with three values (a numeric aid, a secret and an auth code), filled by the
 * constructor and exposed through getters and setters.
 */
package com.gi.elmundo.main.connections.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchasesTokensRequest {

    @SerializedName(value = "aid")
    @Expose
    private Integer aid;

    /**
     * The Java name differs from the wire name: this field is written and read under the JSON key
     * "secret".
     */
    @SerializedName(value = "secret")
    @Expose
    private String secretPass;

    @SerializedName(value = "authCode")
    @Expose
    private String authCode;

    public PurchasesTokensRequest(Integer aid, String secretPass, String authCode) {
        this.aid = aid;
        this.secretPass = secretPass;
        this.authCode = authCode;
    }

    public Integer getAid() {
        return aid;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public String getSecretPass() {
        return secretPass;
    }

    public void setSecretPass(String secretPass) {
        this.secretPass = secretPass;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
