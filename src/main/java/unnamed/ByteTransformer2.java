/*
 * Contract for a byte-array transform that may throw IOException, with tag-size and availability
 * queries.
 */
package unnamed;

import java.io.IOException;

public interface ByteTransformer2 extends BaseCodec {
    byte[] process(byte[] bArr) throws IOException;

    int getTagSize();

    boolean isAvailable();
}
