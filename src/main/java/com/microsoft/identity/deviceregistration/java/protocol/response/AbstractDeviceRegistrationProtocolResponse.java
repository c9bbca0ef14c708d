package com.microsoft.identity.deviceregistration.java.protocol.response;

import java.util.UUID;

import lombok.NonNull;

/**
 * Base of the responses of the device registration protocol. The correlation id links a response
 * to the request that started it.
 */
public abstract class AbstractDeviceRegistrationProtocolResponse {

    @NonNull
    private final UUID mCorrelationId;

    protected AbstractDeviceRegistrationProtocolResponse(@NonNull final UUID correlationId) {
        mCorrelationId = correlationId;
    }

    @NonNull
    public UUID getCorrelationId() {
        return mCorrelationId;
    }

    /**
     * The fixed name of the protocol operation this response belongs to.
     */
    public abstract String getProtocolName();

    /**
     * Serializes this response; the subclass's create(byte[]) reads it back.
     */
    public abstract byte[] serialize();
}
