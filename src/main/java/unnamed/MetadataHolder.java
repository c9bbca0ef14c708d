package unnamed;

import com.google.common.io.BaseEncoding;

import io.grpc.Metadata;

import java.util.List;
import java.util.Map;

/**
 * The credentials side of a call's request metadata (grpc-auth GoogleAuthLibraryCallCredentials):
 * the last metadata map the credentials returned and the headers converted from it, so that the
 * same map is converted only once. Callers synchronize on the holder while reading and updating.
 */
public final class MetadataHolder {
    public Map lastMap;
    public Metadata cached;

    /**
     * Keys ending in "-bin" carry base64 values, decoded to bytes; every other key is an ASCII
     * header. Each value of a key's list becomes one header entry; a null map gives no headers.
     */
    public static Metadata convert(Map metadataMap) {
        Metadata headers = new Metadata();
        if (metadataMap != null) {
            for (Object keyObject : metadataMap.keySet()) {
                String key = (String) keyObject;
                List values = (List) metadataMap.get(key);
                if (key.endsWith(Metadata.BINARY_HEADER_SUFFIX)) {
                    Metadata.Key<byte[]> headerKey = Metadata.Key.of(key, Metadata.BINARY_BYTE_MARSHALLER);
                    for (Object value : values) {
                        headers.put(headerKey, BaseEncoding.base64().decode((String) value));
                    }
                } else {
                    Metadata.Key<String> headerKey = Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER);
                    for (Object value : values) {
                        headers.put(headerKey, (String) value);
                    }
                }
            }
        }
        return headers;
    }
}
