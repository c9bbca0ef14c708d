/*
 * RSA public key parts, a modulus and a public exponent, that can be turned into a JCA PublicKey.
 * The superclass receives the modulus bit length, which toString reports.
 */
package unnamed;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

public final class RsaPublicKeyValues extends TreeNode3 {
    public final BigInteger modulus;
    public final BigInteger publicExponent;

    public RsaPublicKeyValues(BigInteger modulus, BigInteger publicExponent) {
        // A 2048-bit modulus passes 2048 here, and a null modulus throws NullPointerException
        // before any field is set.
        super(modulus.bitLength(), 0);
        this.modulus = modulus;
        this.publicExponent = publicExponent;
    }

    @Override
    public final PublicKey toPublicKey() throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Exceptions from KeyFactory, such as an invalid key spec, propagate to the caller.
        return (RSAPublicKey)
                KeyFactory.getInstance("RSA").generatePublic(
                        new RSAPublicKeySpec(this.modulus, this.publicExponent));
    }

    @Override
    public final String toString() {
        return "PublicKeyValues.Rsa{modulus=" + this.modulus
                + ", publicExponent=" + this.publicExponent
                + ", bitLength=" + this.bitLength + "}";
    }
}
