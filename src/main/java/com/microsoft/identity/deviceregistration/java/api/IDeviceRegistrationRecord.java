package com.microsoft.identity.deviceregistration.java.api;

/**
 * A record of a device registration, as carried by the registration protocol messages.
 */
public interface IDeviceRegistrationRecord {
}
