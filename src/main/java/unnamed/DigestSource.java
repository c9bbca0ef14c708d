package unnamed;

import java.io.IOException;
import java.security.MessageDigest;

/**
 * Read-only source whose bytes can be fed into {@link MessageDigest}s.
 */
public interface DigestSource {
    /**
     * Updates {@code digests} with {@code amount} bytes of this source starting
     * at {@code offset}.
     *
     * @param digests the {@code MessageDigest} instances that should be updated.
     * @param offset the zero-based offset into the bytes to begin the read.
     * @param amount the number of bytes to read.
     * @throws IOException if the digests could not be updated.
     */
    void updateDigests(MessageDigest[] digests, long offset, int amount)
            throws IOException;

    /**
     * Returns the number of bytes represented by the source.
     */
    long size();
}
