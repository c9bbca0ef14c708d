package com.microsoft.identity.deviceregistration.java.protocol.parameters;

import java.util.UUID;

import lombok.NonNull;

/**
 * Base of the parameters sent with a device registration protocol request. Each request carries a
 * correlation id, which the matching response repeats.
 */
public abstract class AbstractDeviceRegistrationProtocolParameters {

    @NonNull
    private final UUID mCorrelationId;

    protected AbstractDeviceRegistrationProtocolParameters(@NonNull final UUID correlationId) {
        mCorrelationId = correlationId;
    }

    @NonNull
    public UUID getCorrelationId() {
        return mCorrelationId;
    }

    /**
     * The fixed name of the protocol operation these parameters are for.
     */
    @NonNull
    public abstract String getProtocolName();

    /**
     * Serializes these parameters; the subclass's create(byte[]) reads them back.
     */
    public abstract byte[] serialize();
}
