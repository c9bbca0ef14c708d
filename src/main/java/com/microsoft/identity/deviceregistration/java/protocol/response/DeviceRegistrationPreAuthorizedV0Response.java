/*
 * Carries a correlation id and a device registration record as a protocol response, and converts
 * it to and from bytes. Instances are built directly through the constructor or from bytes through
 * create, and serialize turns them back into bytes. Both directions go through one shared static
 * serializer bound to this class. The protocol name is a fixed string for this response type.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.IDeviceRegistrationRecord;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

public class DeviceRegistrationPreAuthorizedV0Response extends AbstractDeviceRegistrationProtocolResponse {

    @NonNull
    private final IDeviceRegistrationRecord mDeviceRegistrationRecord;

    /**
     * Main constructor of {@link DeviceRegistrationPreAuthorizedV0Response} class.
     *
     * @param correlationId              the correlation id which is used for indicating initiator request associated with
     *                                   this response.
     * @param deviceRegistrationRecord the device registration record
     */
    public DeviceRegistrationPreAuthorizedV0Response(
            @NonNull final UUID correlationId,
            @NonNull final IDeviceRegistrationRecord deviceRegistrationRecord) {
        // The correlation id goes to the base class constructor; this class itself keeps only the
        // record.
        super(correlationId);
        mDeviceRegistrationRecord = deviceRegistrationRecord;
    }

    /**
     * Being static, this is built once when the class loads, so it is ready before any create or
     * serialize call even though it is declared after the constructor.
     */
    private static final IDeviceRegistrationProtocolSerializer<DeviceRegistrationPreAuthorizedV0Response> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(DeviceRegistrationPreAuthorizedV0Response.class);

    public static DeviceRegistrationPreAuthorizedV0Response create(
            final byte[] bytes
    ) throws ClientException {
        return serializer.deserialize(bytes);
    }

    @NonNull
    public IDeviceRegistrationRecord getDeviceRegistrationRecord() {
        return mDeviceRegistrationRecord;
    }

    @Override
    public String getProtocolName() {
        return "protocol.device.registration.preauthorized.v0";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
