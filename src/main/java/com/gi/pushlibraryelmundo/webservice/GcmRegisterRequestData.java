package com.gi.pushlibraryelmundo.webservice;

import com.google.gson.annotations.SerializedName;

/**
 * Object that contains the data to be sent to the register webservice.
 */
public class GcmRegisterRequestData {
    /**
     * Log identifier.
     */
    private static final String TAG = GcmRegisterRequestData.class.getSimpleName();

    /**
     * Id of the app in the webservice for this client.
     */
    @SerializedName("aplicacion")
    private String appId;

    /**
     * Device object with all necessary data for the webservice.
     */
    @SerializedName("dispositivo")
    private GcmDeviceData device;

    /**
     * Default constructor.
     */
    public GcmRegisterRequestData() {
        this(null, null);
    }

    /**
     * Constructor that receives the properties and creates a new object.
     *
     * @param appId  App ID in the webservice for this client.
     * @param device Device object with all necessary data for the webservice.
     */
    public GcmRegisterRequestData(String appId, GcmDeviceData device) {
        this.appId = appId;
        this.device = device;
    }

    /**
     * Gets the app ID.
     *
     * @return The app ID in the webservice for this client.
     */
    public String getAppId() {
        return appId;
    }

    /**
     * Sets the app ID.
     *
     * @param appId The app ID in the webservice for this client.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Gets the device object.
     *
     * @return The device object.
     */
    public GcmDeviceData getDevice() {
        return device;
    }

    /**
     * Sets the device object.
     *
     * @param device The device object.
     */
    public void setDevice(GcmDeviceData device) {
        this.device = device;
    }
}
