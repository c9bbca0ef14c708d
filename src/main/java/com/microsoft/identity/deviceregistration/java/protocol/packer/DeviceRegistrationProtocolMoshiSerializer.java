package com.microsoft.identity.deviceregistration.java.protocol.packer;

import com.microsoft.identity.common.java.exception.ClientException;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import lombok.NonNull;

/**
 * Serializer of protocol messages as UTF-8 JSON, written and read with Moshi.
 *
 * @param <T> the type of the protocol message.
 */
public class DeviceRegistrationProtocolMoshiSerializer<T> implements IDeviceRegistrationProtocolSerializer<T> {

    private static final Moshi sMoshi = new Moshi.Builder()
            .add(new UuidAdapter())
            .build();

    private final Class<T> mClass;

    /**
     * The adapter is looked up on first use, so a message type is only checked when it is sent or read.
     */
    private JsonAdapter<T> mAdapter;

    public DeviceRegistrationProtocolMoshiSerializer(@NonNull final Class<T> clazz) {
        mClass = clazz;
    }

    private synchronized JsonAdapter<T> getAdapter() {
        if (mAdapter == null) {
            mAdapter = sMoshi.adapter(mClass);
        }
        return mAdapter;
    }

    @Override
    public byte[] serialize(@NonNull final T object) {
        return getAdapter().toJson(object).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public T deserialize(final byte[] bytes) throws ClientException {
        if (bytes == null) {
            throw new ClientException(ClientException.JSON_PARSE_FAILURE,
                    "Cannot deserialize " + mClass.getSimpleName() + " from null bytes");
        }
        try {
            final T result = getAdapter().fromJson(new String(bytes, StandardCharsets.UTF_8));
            if (result == null) {
                throw new ClientException(ClientException.JSON_PARSE_FAILURE,
                        "Deserialized " + mClass.getSimpleName() + " is null");
            }
            return result;
        } catch (final IOException | RuntimeException e) {
            throw new ClientException(ClientException.JSON_PARSE_FAILURE,
                    "Failed to deserialize " + mClass.getSimpleName() + ": " + e.getMessage(), e);
        }
    }

    /**
     * Writes a UUID as its string form.
     */
    static final class UuidAdapter {
        @ToJson
        String toJson(final UUID uuid) {
            return uuid.toString();
        }

        @FromJson
        UUID fromJson(final String value) {
            return UUID.fromString(value);
        }
    }
}
