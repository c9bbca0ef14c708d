package com.gi.pushlibraryelmundo.webservice;

import com.google.gson.annotations.SerializedName;

/**
 * Object that contains the data to be sent to the update webservice.
 */
public class GcmUpdateRequestData {
    /**
     * Log identifier.
     */
    private static final String TAG = GcmUpdateRequestData.class.getSimpleName();

    /**
     * The old gcm register token.
     */
    @SerializedName("registroKeyAntiguo")
    private String oldRegisterToken;

    /**
     * The new gcm register token.
     */
    @SerializedName("registroKeyNuevo")
    private String newRegisterToken;

    /**
     * Default constructor.
     */
    public GcmUpdateRequestData() {
        this(null, null);
    }

    /**
     * Constructor that receives the properties and creates a new object.
     *
     * @param oldRegisterToken The old gcm register token.
     * @param newRegisterToken The new gcm register token.
     */
    public GcmUpdateRequestData(String oldRegisterToken, String newRegisterToken) {
        this.oldRegisterToken = oldRegisterToken;
        this.newRegisterToken = newRegisterToken;
    }

    /**
     * Gets the old register token.
     *
     * @return The old register token.
     */
    public String getOldRegisterToken() {
        return oldRegisterToken;
    }

    /**
     * Sets the old register token.
     *
     * @param oldRegisterToken The old register token.
     */
    public void setOldRegisterToken(String oldRegisterToken) {
        this.oldRegisterToken = oldRegisterToken;
    }

    /**
     * Gets the new register token.
     *
     * @return The new register token.
     */
    public String getNewRegisterToken() {
        return newRegisterToken;
    }

    /**
     * Sets the new register token.
     *
     * @param newRegisterToken The new register token.
     */
    public void setNewRegisterToken(String newRegisterToken) {
        this.newRegisterToken = newRegisterToken;
    }
}
