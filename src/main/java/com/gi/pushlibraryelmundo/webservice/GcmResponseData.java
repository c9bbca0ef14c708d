package com.gi.pushlibraryelmundo.webservice;

import com.google.gson.annotations.SerializedName;

/**
 * Object that contains the answer of the register and update webservices.
 */
public class GcmResponseData {

    /**
     * The message returned on success; empty or null when the call failed.
     */
    @SerializedName("ok")
    private String okMessage;

    public String getOkMessage() {
        return okMessage;
    }

    public void setOkMessage(String okMessage) {
        this.okMessage = okMessage;
    }
}
