/*
 * Carries the inputs for registering a device together with a resource account through a
 * pre-authorized challenge: tenant and resource account ids, an encrypted pre-authorized token, a
 * shared-device flag, the SDK type and version, and a discovery endpoint name, plus the
 * correlation id held by the base class. A static Moshi-backed serializer bound to this class
 * turns instances into bytes in serialize and back in create, so both directions share one format.
 * Every field is final, so an instance does not change once built.
 */
package com.microsoft.identity.deviceregistration.java.protocol.parameters;

import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.Getter;
import lombok.NonNull;

@Getter
public class RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters extends AbstractDeviceRegistrationProtocolParameters {

    /**
     * Shared by all instances and by create.
     */
    private static final IDeviceRegistrationProtocolSerializer<RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters> serializer =
            new DeviceRegistrationProtocolMoshiSerializer<>(RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters.class);

    public static RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters create(final byte[] serializedInput) throws ClientException {
        return serializer.deserialize(serializedInput);
    }

    @NonNull
    private final String mTenantId;
    @NonNull
    private final String mResourceAccountId;
    /**
     * Stored as given; this class neither encrypts nor decrypts it.
     */
    @NonNull
    private final String mEncryptedPreAuthorizedToken;
    private final boolean mRegisterAsSharedDevice;
    @NonNull
    private final String mSdkType;
    @NonNull
    private final String mSdkVersion;
    @NonNull
    private final String mDiscoveryEndpointName;

    /**
     * Lombok null-checks every reference parameter here, so a null in any of them throws
     * NullPointerException before the fields are assigned.
     */
    public RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Parameters(
            @NonNull final UUID correlationId,
            @NonNull final String tenantId,
            @NonNull final String resourceAccountId,
            @NonNull final String encryptedPreAuthorizedToken,
            final boolean registerAsSharedDevice,
            @NonNull final String sdkType,
            @NonNull final String sdkVersion,
            @NonNull final String discoveryEndpointName
    ) {
        super(correlationId);

        this.mTenantId = tenantId;
        this.mResourceAccountId = resourceAccountId;
        this.mEncryptedPreAuthorizedToken = encryptedPreAuthorizedToken;
        this.mRegisterAsSharedDevice = registerAsSharedDevice;
        this.mSdkType = sdkType;
        this.mSdkVersion = sdkVersion;
        this.mDiscoveryEndpointName = discoveryEndpointName;
    }

    @NonNull
    @Override
    public String getProtocolName() {
        // Fixed identifier of this protocol, returned for every instance.
        return "protocol.register.device.and.resource.account.with.preauthorized.challenge.v0";
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }
}
