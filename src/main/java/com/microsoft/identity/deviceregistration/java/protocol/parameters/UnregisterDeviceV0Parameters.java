/*
 * Carries the input for unregistering a device: one device registration record, plus the
 * correlation id kept by the base class. Instances come from the constructor or from create, which
 * decodes bytes with a static Moshi-backed serializer bound to this class, and serialize encodes
 * with that same serializer.
 */
package com.microsoft.identity.deviceregistration.java.protocol.parameters;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.IDeviceRegistrationRecord;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class UnregisterDeviceV0Parameters extends AbstractDeviceRegistrationProtocolParameters {

    private static final IDeviceRegistrationProtocolSerializer<UnregisterDeviceV0Parameters> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(UnregisterDeviceV0Parameters.class);

    public static UnregisterDeviceV0Parameters create(final byte[] serializedInput) throws ClientException {
        return serializer.deserialize(serializedInput);
    }

    /**
     * Declared by interface type, so what create rebuilds here depends on how the serializer maps
     * that interface.
     */
    @NonNull
    private final IDeviceRegistrationRecord mDeviceRegistrationRecord;

    /**
     * Lombok null-checks both parameters, so a null correlation id or record throws
     * NullPointerException.
     */
    public UnregisterDeviceV0Parameters(
            @NonNull final UUID correlationId,
            @NonNull final IDeviceRegistrationRecord deviceRegistrationRecord
    ) {
        super(correlationId);
        this.mDeviceRegistrationRecord = deviceRegistrationRecord;
    }

    @NonNull
    @Override
    public String getProtocolName() {
        // Fixed identifier of this protocol, the same for every instance.
        return "protocol.unregister.v0";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
