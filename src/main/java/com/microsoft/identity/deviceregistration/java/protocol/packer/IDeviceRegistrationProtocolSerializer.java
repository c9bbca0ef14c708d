package com.microsoft.identity.deviceregistration.java.protocol.packer;

import com.microsoft.identity.common.java.exception.ClientException;

import lombok.NonNull;

/**
 * Turns a protocol message into bytes and back.
 *
 * @param <T> the type of the protocol message.
 */
public interface IDeviceRegistrationProtocolSerializer<T> {

    /**
     * Serializes the given message into bytes.
     */
    byte[] serialize(@NonNull final T object);

    /**
     * Inverse of {@link #serialize(Object)}; decoding problems are thrown as ClientException.
     */
    T deserialize(final byte[] bytes) throws ClientException;
}
