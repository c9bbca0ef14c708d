/*
 * Builds an RSA PKCS#1 v1.5 signature verifier for a key, using an OpenSSL-backed provider when
 * one can be found and otherwise an RsaPkcs1Signer over a public key from the platform KeyFactory.
 */
package unnamed;

import android.os.Build;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Objects;

public abstract class RsaSignerFactory implements SignatureVerifier {
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final byte[] ZERO_BYTE = new byte[]{(byte) 0};
    /**
     * Maps each supported HashType to its MessageDigestFactory counterpart; the fallback path uses
     * it to turn the key's hash type back into a HashType.
     */
    public static final DispatchHolder DEFAULT_HASHES;

    static {
        MultiTypeHolder defaultBuilder = DispatchHolder.create();
        defaultBuilder.putMapping(HashType.SHA256, MessageDigestFactory.SHA256);
        defaultBuilder.putMapping(HashType.SHA384, MessageDigestFactory.SHA384);
        defaultBuilder.putMapping(HashType.SHA512, MessageDigestFactory.SHA512);
        DEFAULT_HASHES = defaultBuilder.buildMaps();
    }

    public static SignatureVerifier createRsaPkcs1Signer(BigIntegerBinding key) throws GeneralSecurityException {
        try {
            Provider openSslProvider;
            if (Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
                boolean isAndroid = Objects.equals(System.getProperty("java.vendor"), "The Android Project");
                openSslProvider = null;
                // On Android the provider lookup is tried only above API 21, so API 21 and below
                // always take the fallback; on other Java runtimes it is always tried.
                if ((!isAndroid ? null : Integer.valueOf(Build.VERSION.SDK_INT)).intValue() > 21) {
                    openSslProvider = AppUtils2.findOpenSslProvider();
                }
            } else {
                openSslProvider = AppUtils2.findOpenSslProvider();
            }
            // This throw is caught by the method's own catch, so a missing provider takes the same
            // fallback as a NoSuchProviderException from OpenSslRsaSignerFactory.create.
            if (openSslProvider == null) {
                throw new NoSuchProviderException("RSA-PKCS1.5 using Conscrypt is not supported.");
            }
            return OpenSslRsaSignerFactory.create(key, openSslProvider);
        } catch (NoSuchProviderException e) {
            // Without Conscrypt, the key is built through the platform KeyFactory
            SignatureParams keySpec = key.spec;
            RSAPublicKey rsaPublicKey = (RSAPublicKey) ((KeyFactory) ChooserFactory.senaryFactory.delegate.createKeyFactory("RSA"))
                    .generatePublic(new RSAPublicKeySpec(key.serial, keySpec.exponent));
            // LEGACY_PREFIX keys get a one-byte zero array as the last argument, all others an
            // empty one.
            return new RsaPkcs1Signer(rsaPublicKey, (HashType) DEFAULT_HASHES.toEnum(keySpec.hashType), key.params.getSaltLength(), keySpec.variant.equals(KeyPrefix.LEGACY_PREFIX) ? ZERO_BYTE : EMPTY_BYTES);
        }
    }
}
