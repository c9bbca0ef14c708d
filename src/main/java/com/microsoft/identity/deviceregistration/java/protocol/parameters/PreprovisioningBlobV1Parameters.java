/*
 * Carries the inputs of the pre-provisioned blob protocol, version 1: a tenant id, an optional
 * resource account id and a discovery endpoint name, plus the correlation id kept by the base
 * class. Instances come from the constructor or from create, and serialize turns them back into
 * bytes with the same shared Moshi-backed serializer, so both directions use one format.
 */
package com.microsoft.identity.deviceregistration.java.protocol.parameters;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.UUID;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class PreprovisioningBlobV1Parameters extends AbstractDeviceRegistrationProtocolParameters {

    /**
     * One serializer bound to this class, shared by every instance and by create, so encoding and
     * decoding use the same field mapping.
     */
    private static final IDeviceRegistrationProtocolSerializer<PreprovisioningBlobV1Parameters> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(PreprovisioningBlobV1Parameters.class);

    public static PreprovisioningBlobV1Parameters create(final byte[] serializedInput) throws ClientException {
        return serializer.deserialize(serializedInput);
    }

    @NonNull
    private final String mTenantId;
    /**
     * May be null; unlike the other two strings, it gets no null check in the constructor.
     */
    @Nullable
    private final String mResourceAccountId;
    @NonNull
    private final String mDiscoveryEndpointName;

    public PreprovisioningBlobV1Parameters(
            @NonNull final UUID correlationId,
            @NonNull final String tenantId,
            @Nullable final String resourceAccountId,
            @NonNull final String discoveryEndpointName
    ) {
        super(correlationId);

        this.mTenantId = tenantId;
        this.mResourceAccountId = resourceAccountId;
        this.mDiscoveryEndpointName = discoveryEndpointName;
    }

    @NonNull
    @Override
    public String getProtocolName() {
        // Fixed identifier of this protocol, the same for every instance.
        return "protocol.get.pre.provisioned.blob.v1";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
