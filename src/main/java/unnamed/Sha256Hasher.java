/*
 * Wraps a SHA-256 MessageDigest and records its digest length, a display name, and whether the
 * digest supports clone. toString returns the name.
 */
package unnamed;

import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Hasher extends BeltaraUtils implements Serializable {
    public final MessageDigest digest;
    public final int digestLength;
    public final String name;
    public final boolean cloneable;

    public Sha256Hasher() {
        super(0);
        MessageDigest mdinst;
        String checkstring;
        try {
            checkstring = "SHA-256";
            mdinst = MessageDigest.getInstance(checkstring);
        } catch (NoSuchAlgorithmException ase) {
            DebugLogger.fail(ase);
            // DebugLogger.fail is relied on to throw, and throw null only ends the branch for the
            // compiler.
            throw null;
        }
        this.digest = mdinst;
        // 32 bytes for SHA-256.
        this.digestLength = digest.getDigestLength();
        this.name = "Hashing.sha256()";
        // cloneable is true only when clone succeeds on the digest from this provider, and the
        // clone itself is discarded.
        boolean cn = false;
        try {
            digest.clone();
            cn = true;
        } catch (CloneNotSupportedException exc) {
        }
        this.cloneable = cn;
    }

    @Override
    public final String toString() {
        return name;
    }
}
