/*
 * Response message that carries one AccountRecord for a correlation id and converts to and from
 * bytes through a Moshi-based serializer. create turns a payload into an instance, and serialize
 * turns this instance back into bytes. Lombok's @Accessors prefix "m" strips the field prefix, so
 * the generated getter is getAccountRecord.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.dto.AccountRecord;
import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class ProvisionResourceAccountCredentialsV0Response extends AbstractDeviceRegistrationProtocolResponse {
    /**
     * A single static serializer bound to this class is shared by create and by every instance's
     * serialize.
     */
    private static final IDeviceRegistrationProtocolSerializer<ProvisionResourceAccountCredentialsV0Response> serializer
            = new DeviceRegistrationProtocolMoshiSerializer<>(ProvisionResourceAccountCredentialsV0Response.class);

    public ProvisionResourceAccountCredentialsV0Response(@NonNull final UUID correlationId,
                                                         @NonNull final AccountRecord accountRecord) {
        super(correlationId);
        mAccountRecord = accountRecord;
    }

    /**
     * Deserialization failures surface as ClientException, and no instance is returned.
     */
    public static ProvisionResourceAccountCredentialsV0Response create(final byte[] payload)
            throws ClientException {
        return serializer.deserialize(payload);
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }

    @Getter
    @NonNull private final AccountRecord mAccountRecord;

    /**
     * This fixed name identifies the message type and version (v0) among the device registration
     * protocol responses.
     */
    @Override
    public String getProtocolName(){
        return "protocol.provision.resource.account.credentials.v0";
    }
}
