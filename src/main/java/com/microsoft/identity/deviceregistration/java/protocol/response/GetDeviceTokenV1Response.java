/*
 * Holds the result of fetching a device token, tied to a correlation id, as a protocol response
 * that can be turned into bytes and rebuilt from them. The constructor passes the id to the base
 * class and keeps the result, while create and serialize both delegate to one static serializer
 * bound to this class.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.DeviceTokenResult;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

public class GetDeviceTokenV1Response extends AbstractDeviceRegistrationProtocolResponse {

    @NonNull
    private final DeviceTokenResult mDeviceTokenResult;

    /**
     * Main constructor of {@link GetDeviceTokenV1Response} class.
     *
     * @param correlationId              the correlation id which is used for indicating initiator request associated with
     *                                   this response.
     * @param deviceTokenResult          the result of fetching device token
     */
    public GetDeviceTokenV1Response(
            @NonNull final UUID correlationId,
            @NonNull final DeviceTokenResult deviceTokenResult) {
        // Lombok's @NonNull on the parameters adds null checks on both arguments, placed just
        // after this super call, that throw NullPointerException.
        super(correlationId);
        mDeviceTokenResult = deviceTokenResult;
    }

    private static final IDeviceRegistrationProtocolSerializer<GetDeviceTokenV1Response> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(GetDeviceTokenV1Response.class);

    public static GetDeviceTokenV1Response create(
            final byte[] bytes
    ) throws ClientException {
        return serializer.deserialize(bytes);
    }

    @NonNull
    public DeviceTokenResult getDeviceTokenResult() {
        return mDeviceTokenResult;
    }

    @Override
    public String getProtocolName() {
        // The v1 suffix is part of the fixed name reported for this type.
        return "protocol.get.device.token.v1";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
