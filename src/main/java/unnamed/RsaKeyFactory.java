/*
 * Generates an RSA key pair with the size and public exponent from RsaKeyParams, using the
 * KeyPairGenerator from ChooserFactory.quinaryFactory.delegate, and repacks the JCA keys. The
 * public half becomes an RsaPublicKey holding the params, the modulus and the keySize argument.
 * Each CRT value of the private half is wrapped in a PrivateKeyPart and built together with that
 * public key by PrivateKeyBuilder.
 */
package unnamed;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAKey;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;

public final class RsaKeyFactory implements KeyCreator {
    @Override
    public final RsaPrivateKey createKey(FeatureGate keyData, Integer keySize) throws GeneralSecurityException {
        // keyData must be an RsaKeyParams, otherwise the cast throws ClassCastException.
        RsaKeyParams params = (RsaKeyParams) keyData;
        KeyPairGenerator generator = (KeyPairGenerator) ChooserFactory.quinaryFactory.delegate.getInstance("RSA");
        generator.initialize(new RSAKeyGenParameterSpec(params.keySize,
                new BigInteger(1, params.publicExponent.toByteArray())));
        KeyPair keyPair = generator.generateKeyPair();
        // The casts rely on the RSA generator producing an RSAPublicKey and a CRT private key; any
        // other key type throws ClassCastException.
        RSAKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) keyPair.getPrivate();
        RsaKeyBox publicKeyBuilder = new RsaKeyBox();
        publicKeyBuilder.modulus = null;
        publicKeyBuilder.keySize = null;
        publicKeyBuilder.parameters = params;
        publicKeyBuilder.modulus = publicKey.getModulus();
        publicKeyBuilder.keySize = keySize;
        RsaPublicKey rsaPublicKey = publicKeyBuilder.build();
        PrivateKeyBuilder privateKeyBuilder = new PrivateKeyBuilder();
        privateKeyBuilder.privateExponent = null;
        privateKeyBuilder.primeP = null;
        privateKeyBuilder.primeQ = null;
        privateKeyBuilder.primeExponentP = null;
        privateKeyBuilder.primeExponentQ = null;
        privateKeyBuilder.crtCoefficient = null;
        // The private key holds the public key built just above, so both halves carry the same
        // modulus.
        privateKeyBuilder.publicKey = rsaPublicKey;
        BigInteger value = privateKey.getPrimeP();
        PrivateKeyPart firstPart = new PrivateKeyPart( 6, value);
        value = privateKey.getPrimeQ();
        PrivateKeyPart secondPart = new PrivateKeyPart( 6, value);
        privateKeyBuilder.primeP = firstPart;
        privateKeyBuilder.primeQ = secondPart;
        BigInteger exponent = privateKey.getPrivateExponent();
        privateKeyBuilder.privateExponent = new PrivateKeyPart( 6, exponent);
        exponent = privateKey.getPrimeExponentP();
        firstPart = new PrivateKeyPart( 6, exponent);
        value = privateKey.getPrimeExponentQ();
        secondPart = new PrivateKeyPart( 6, value);
        privateKeyBuilder.primeExponentP = firstPart;
        privateKeyBuilder.primeExponentQ = secondPart;
        value = privateKey.getCrtCoefficient();
        privateKeyBuilder.crtCoefficient = new PrivateKeyPart( 6, value);
        return privateKeyBuilder.build();
    }
}
