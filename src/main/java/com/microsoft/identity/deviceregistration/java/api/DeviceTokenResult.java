package com.microsoft.identity.deviceregistration.java.api;

/**
 * The result of fetching a device token, as carried by the registration protocol messages.
 */
public class DeviceTokenResult {
}
