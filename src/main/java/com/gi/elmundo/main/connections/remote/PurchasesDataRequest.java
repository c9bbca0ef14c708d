/*
 * Plain Gson request body carrying four values: a package name, a subscription id, a token and a
 * numeric digital id. The constructor sets them, and getters and setters read or replace them.
 */
package com.gi.elmundo.main.connections.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchasesDataRequest {

    @SerializedName(value = "googlePackageName")
    @Expose
    private String googlePackageName;

    @SerializedName(value = "googleSubscriptionId")
    @Expose
    private String googleSubscriptionId;

    @SerializedName(value = "googleToken")
    @Expose
    private String googleToken;

    /**
     * Boxed Integer, so it can be null; Gson leaves null fields out of its output unless
     * serializeNulls is enabled.
     */
    @SerializedName(value = "digitalId")
    @Expose
    private Integer digitalId;

    public PurchasesDataRequest(String googlePackageName, String googleSubscriptionId, String googleToken, Integer digitalId) {
        this.googlePackageName = googlePackageName;
        this.googleSubscriptionId = googleSubscriptionId;
        this.googleToken = googleToken;
        this.digitalId = digitalId;
    }

    public String getGooglePackageName() {
        return googlePackageName;
    }

    public void setGooglePackageName(String googlePackageName) {
        this.googlePackageName = googlePackageName;
    }

    public String getGoogleSubscriptionId() {
        return googleSubscriptionId;
    }

    public void setGoogleSubscriptionId(String googleSubscriptionId) {
        this.googleSubscriptionId = googleSubscriptionId;
    }

    public String getGoogleToken() {
        return googleToken;
    }

    public void setGoogleToken(String googleToken) {
        this.googleToken = googleToken;
    }

    public Integer getDigitalId() {
        return digitalId;
    }

    public void setDigitalId(Integer digitalId) {
        this.digitalId = digitalId;
    }

}
