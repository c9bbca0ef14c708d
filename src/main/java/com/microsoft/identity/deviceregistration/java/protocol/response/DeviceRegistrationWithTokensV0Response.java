/*
 * Wraps a device registration record with the correlation id of the request it answers, as a
 * response whose protocol name is fixed for this type. create rebuilds an instance from bytes and
 * serialize produces bytes, both through a single static serializer typed to this class. Bytes
 * from serialize should therefore be read back with create of this same class.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.IDeviceRegistrationRecord;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

public class DeviceRegistrationWithTokensV0Response extends AbstractDeviceRegistrationProtocolResponse {

    @NonNull
    private final IDeviceRegistrationRecord mDeviceRegistrationRecord;

    /**
     * Main constructor of {@link DeviceRegistrationWithTokensV0Response} class.
     *
     * @param correlationId              the correlation id which is used for indicating initiator request associated with
     *                                   this response.
     * @param deviceRegistrationRecord the device registration record
     */
    public DeviceRegistrationWithTokensV0Response(
            @NonNull final UUID correlationId,
            @NonNull final IDeviceRegistrationRecord deviceRegistrationRecord) {
        super(correlationId);
        mDeviceRegistrationRecord = deviceRegistrationRecord;
    }

    private static final IDeviceRegistrationProtocolSerializer<DeviceRegistrationWithTokensV0Response> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(DeviceRegistrationWithTokensV0Response.class);

    public static DeviceRegistrationWithTokensV0Response create(
            final byte[] bytes
    ) throws ClientException {
        // Any ClientException raised by the serializer propagates unchanged to the caller, and no
        // check is made on bytes here.
        return serializer.deserialize(bytes);
    }

    @NonNull
    public IDeviceRegistrationRecord getDeviceRegistrationRecord() {
        return mDeviceRegistrationRecord;
    }

    @Override
    public String getProtocolName() {
        // Constant name for this response type. Apart from the class and serializer types, this
        // string is the only thing that differs from the pre-authorized variant.
        return "protocol.device.registration.with.tokens.v0";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
