/*
 * Keeps a byte array whole for getCertificateBytes, while the superclass gets a copy of its first
 * 25 bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayStatus extends GoogleCertificateData {
    public final byte[] data;

    public ByteArrayStatus(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.data = bytes;
    }

    @Override
    public final byte[] getCertificateBytes() {
        return this.data;
    }
}
