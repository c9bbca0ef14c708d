/*
 * Response message that carries both a device registration record and a resource account record
 * for one correlation id. It converts to and from bytes through a static Moshi-based serializer
 * bound to this class. create parses a payload into an instance, and serialize writes the instance
 * back to bytes. Because of the "m" accessor prefix, Lombok generates the getters as
 * getDeviceRegistrationRecord and getResourceAccountRecord. getProtocolName returns the versioned
 * name that labels this message type.
 */
package com.microsoft.identity.deviceregistration.java.protocol.response;

import com.microsoft.identity.common.java.dto.AccountRecord;
import com.microsoft.identity.common.java.exception.ClientException;
import com.microsoft.identity.deviceregistration.java.api.IDeviceRegistrationRecord;
import com.microsoft.identity.deviceregistration.java.protocol.packer.DeviceRegistrationProtocolMoshiSerializer;
import com.microsoft.identity.deviceregistration.java.protocol.packer.IDeviceRegistrationProtocolSerializer;

import java.util.UUID;

import lombok.Getter;
import lombok.NonNull;
import lombok.experimental.Accessors;

@Accessors(prefix = "m")
public class RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Response
        extends AbstractDeviceRegistrationProtocolResponse {
    /**
     * One serializer instance is shared by every response of this type, and it is used both for
     * parsing and for writing.
     */
    private final static IDeviceRegistrationProtocolSerializer<RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Response> serializer
            = new DeviceRegistrationProtocolMoshiSerializer<>(RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Response.class);

    public RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Response(@NonNull final UUID correlationId,
                                                                                @NonNull final IDeviceRegistrationRecord deviceRegistrationRecord,
                                                                                @NonNull final AccountRecord resourceAccountRecord) {
        super(correlationId);
        mDeviceRegistrationRecord = deviceRegistrationRecord;
        mResourceAccountRecord = resourceAccountRecord;
    }

    /**
     * A payload that cannot be parsed leads to ClientException instead of a partly built response.
     */
    public static RegisterDeviceAndResourceAccountWithPreauthorizedChallengeV0Response create(final byte[] payload)
            throws ClientException {
        return serializer.deserialize(payload);
    }

    @Override
    public byte[] serialize() {
        return serializer.serialize(this);
    }

    @Getter
    @NonNull
    private final IDeviceRegistrationRecord mDeviceRegistrationRecord;

    @Getter
    @NonNull
    private final AccountRecord mResourceAccountRecord;

    /**
     * The protocol name ends in v0, which ties this response to the V0 form of the
     * preauthorized-challenge registration message.
     */
    @NonNull
    @Override
    public String getProtocolName(){
        return "protocol.register.device.and.resource.account.with.preauthorized.challenge.v0";
    }
}
