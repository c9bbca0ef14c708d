/*
 * Returns a JWS string, paired with the correlation id of its request, as a protocol response. The
 * string is stored as given and is not parsed or checked here beyond being non-null. create
 * rebuilds an instance from bytes and serialize writes it out, both through a shared static
 * serializer for this class.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

public class PreprovisioningBlobV1Response extends AbstractDeviceRegistrationProtocolResponse {

    @NonNull
    private final String mJws;

    /**
     * Main constructor of {@link PreprovisioningBlobV1Response} class.
     *
     * @param correlationId              the correlation id which is used for indicating initiator request associated with
     *                                   this response.
     * @param jws                        the JWS
     */
    public PreprovisioningBlobV1Response(
            @NonNull final UUID correlationId,
            @NonNull final String jws) {
        super(correlationId);
        mJws = jws;
    }

    private static final IDeviceRegistrationProtocolSerializer<PreprovisioningBlobV1Response> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(PreprovisioningBlobV1Response.class);

    public static PreprovisioningBlobV1Response create(
            final byte[] bytes
    ) throws ClientException {
        // Delegates fully to the serializer: a ClientException from it reaches the caller, and
        // whatever it returns is passed back unchanged.
        return serializer.deserialize(bytes);
    }

    @NonNull
    public String getJws() {
        return mJws;
    }

    @NonNull
    @Override
    public String getProtocolName() {
        return "protocol.get.pre.provisioned.blob.v1";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
