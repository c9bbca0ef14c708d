package com.gi.pushlibraryelmundo.webservice;

import com.google.gson.annotations.SerializedName;

/**
 * Class that stores the data of a device.
 */
public class GcmDeviceData {
    /**
     * Log identifier.
     */
    private static final String TAG = GcmDeviceData.class.getSimpleName();

    /**
     * The device ID (UUID).
     */
    @SerializedName("identificador")
    private String id;

    /**
     * The Android gcm register token.
     */
    @SerializedName("registroKey")
    private String registerToken;

    /**
     * Device type. ANDROID_DEVICE_TYPE = 1.
     */
    @SerializedName("tipo")
    private int type;

    /**
     * Default constructor.
     */
    public GcmDeviceData() {
        this(null, null, 1);
    }

    /**
     * Constructor that receives the properties and creates a new object.
     *
     * @param id            The device ID (UUID).
     * @param registerToken The Android gcm register token.
     * @param type          Device type. ANDROID_DEVICE_TYPE = 1.
     */
    public GcmDeviceData(String id, String registerToken, int type) {
        this.id = id;
        this.registerToken = registerToken;
        this.type = type;
    }

    /**
     * Gets the device ID.
     *
     * @return The device ID.
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the device ID.
     *
     * @param id The device ID.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Gets the gcm register token.
     *
     * @return The gcm register token.
     */
    public String getRegisterToken() {
        return registerToken;
    }

    /**
     * Sets the gcm register token.
     *
     * @param registerToken The gcm register token.
     */
    public void setRegisterToken(String registerToken) {
        this.registerToken = registerToken;
    }

    /**
     * Gets the device type. ANDROID_DEVICE_TYPE = 1.
     *
     * @return The device type. ANDROID_DEVICE_TYPE = 1.
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the device type.
     *
     * @param type The device type. ANDROID_DEVICE_TYPE = 1.
     */
    public void setType(int type) {
        this.type = type;
    }
}
