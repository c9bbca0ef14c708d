/*
 * Request parameters for the install-certificate protocol, holding a correlation id (kept by the
 * parent) and a device registration record. One Moshi-based serializer converts them to bytes
 * through serialize and back through create.
 */
package com.microsoft.identity.deviceregistration.java.protocol.parameters;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.IDeviceRegistrationRecord;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.NonNull;

// This is the request parameter for the request sent to Device Registration Service.
public class GetInstallWpjCertificateIntentRequestV0Parameters extends AbstractDeviceRegistrationProtocolParameters {
    @NonNull
    private final IDeviceRegistrationRecord mDeviceRegistrationRecord;

    /**
     * A single static serializer bound to this class, shared by serialize and create, so bytes
     * from one can be read back by the other.
     */
    private static final IDeviceRegistrationProtocolSerializer<GetInstallWpjCertificateIntentRequestV0Parameters> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(GetInstallWpjCertificateIntentRequestV0Parameters.class);

    public GetInstallWpjCertificateIntentRequestV0Parameters(@NonNull final UUID correlationId,
                                                             @NonNull final IDeviceRegistrationRecord deviceRegistrationRecord) {
        super(correlationId);
        mDeviceRegistrationRecord = deviceRegistrationRecord;
    }

    /**
     * Rebuilds an instance from bytes made by serialize; errors from the serializer surface as
     * ClientException.
     */
    public static GetInstallWpjCertificateIntentRequestV0Parameters create(
            final byte[] serialized) throws ClientException {
        return serializer.deserialize(serialized);
    }

    @NonNull
    public IDeviceRegistrationRecord getDeviceRegistrationRecord() {
        return mDeviceRegistrationRecord;
    }

    @Override
    @NonNull
    public String getProtocolName() {
        // The same fixed name is returned for every instance, whatever its record.
        return "protocol.install.certificate.v0";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
