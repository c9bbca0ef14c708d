/*
 * Wraps another signature verifier for signatures that start with an output prefix and data that
 * gains a suffix before checking. verify checks and strips the prefix, appends the suffix, and
 * hands both to the delegate; outputPrefix is a static helper computing such a prefix from a Tink
 * keyset key.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Arrays;

public final class PrefixedVerifier implements SignatureVerifier {
    public final SignatureVerifier delegate;
    public final byte[] prefix;
    public final byte[] suffix;

    public PrefixedVerifier(SignatureVerifier delegate, byte[] prefix, byte[] suffix) {
        this.delegate = delegate;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * Mapping relies on enum ordinals: 1 (TINK) gives the Tink prefix, 2 and 4 (LEGACY, CRUNCHY) the
     * legacy prefix, 3 raw. Any other value throws. Reordering the enum changes the result.
     */
    public static byte[] outputPrefix(com.google.crypto.tink.proto.Keyset.Key key) throws java.security.GeneralSecurityException {
        com.google.crypto.tink.proto.OutputPrefixType prefixType = key.getOutputPrefixType();
        Integer identifier = key.getKeyId();
        switch (prefixType.ordinal()) {
            case 1:
                return com.google.crypto.tink.internal.OutputPrefixUtil.getTinkOutputPrefix(identifier).toByteArray();
            case 2:
            case 4:
                return com.google.crypto.tink.internal.OutputPrefixUtil.getLegacyOutputPrefix(identifier).toByteArray();
            case 3:
                return com.google.crypto.tink.internal.OutputPrefixUtil.EMPTY_PREFIX.toByteArray();
            default:
                Logs.error("unknown output prefix type");
                return null;
        }
    }

    @Override
    public final void verify(byte[] signature, byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        int prefixLen = prefix.length;
        int suffixLen = suffix.length;

        // With both arrays empty the call goes straight through. Otherwise the signature must
        // start with the prefix: with a 5-byte prefix, a 69-byte signature reaches the delegate as
        // its last 64 bytes.
        if (prefixLen != 0 || suffixLen != 0) {
            if (!com.google.crypto.tink.internal.Util.isPrefix(prefix, signature)) {
                throw new SignatureException("Invalid signature (output prefix mismatch)");
            }

            // An empty suffix leaves the data as given, so only the prefix is stripped.
            byte[] dataToVerify = suffixLen != 0 ? AppUtils5.concatArrays(data, suffix) : data;
            byte[] actualSignature = Arrays.copyOfRange(
                    signature,
                    prefixLen,
                    signature.length
            );
            delegate.verify(actualSignature, dataToVerify);
        } else {
            delegate.verify(signature, data);
        }
    }
}
