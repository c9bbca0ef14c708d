/*
 * Static constants for Tink RSA SSA-PSS private and public keys: two TypePair values, two type
 * descriptors named by type URL, a template spec and a version number. Static initializers run in
 * text order, so PrivateKeyRegistrar.register runs after privateKeyManager and before
 * privateKeyType, and PublicKeyRegistrar.register runs before publicKeyType.
 */
package unnamed;

public abstract class TinkRsaKeys {

    public static final TypePair privateKeyManager =
            new TypePair(RankingDependencies.class, PrivateKeyProto.class, new ErrorLogger(1));

    public static final TypePair publicKeyManager =
            new TypePair(PublicKeyProto.class, SignatureVerifier.class,
                    new TaskDispatcher2(7));

    static {
        PrivateKeyRegistrar.register();
    }


    /**
     * The type URL is the protobuf Any form, type.googleapis.com followed by the full message
     * name.
     */
    public static final KeyedSerializedRequest privateKeyType =
            new KeyedSerializedRequest(
                    "type.googleapis.com/google.crypto.tink.RsaSsaPssPrivateKey",
                    PrivateKeyProto.class,
                    KeyStatus.ASYMMETRIC_PRIVATE);


    static {
        PublicKeyRegistrar.register();
    }

    public static final KeyTemplate publicKeyType =
            new KeyTemplate(
                    "type.googleapis.com/google.crypto.tink.RsaSsaPssPublicKey",
                    SignatureVerifier.class,
                    KeyStatus.ASYMMETRIC_PUBLIC);

    public static final KeyTemplateSpec keyTemplate = new KeyTemplateSpec(1);

    public static final int keyVersion = 2;
}
