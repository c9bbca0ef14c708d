/*
 * Holds static ECDSA registration data for Tink. Two type pairs map key classes to the signer and
 * verifier primitives, each with its own dispatcher. Two templates are keyed by the Tink type URLs
 * for private and public ECDSA keys.
 */
package unnamed;

public abstract class EcdsaRegistration {
    public static final KeyParams lock;
    public static final KeyedSerializedRequest signKeyTemplate;
    public static final TypePair signKeyManager;
    public static final KeyTemplate verifyKeyTemplate;
    public static final TypePair verifyKeyManager;
    public static final int keyVersion;

    static {
        TypeDispatcher typeDispatcher = new TypeDispatcher(20);
        signKeyManager = new TypePair(ContextBinding.class, SignatureSigner.class, typeDispatcher);
        ProtoAdapter protoAdapter = new ProtoAdapter(20);
        verifyKeyManager = new TypePair(EcKeyParams.class, SignatureVerifier.class, protoAdapter);
        PrivateKeyProto.getDefaultInstance();
        // The private-key template is marked ASYMMETRIC_PRIVATE and yields SignatureSigner; the
        // public-key template below is marked ASYMMETRIC_PUBLIC and yields SignatureVerifier.
        signKeyTemplate = new KeyedSerializedRequest("type.googleapis.com/google.crypto.tink.EcdsaPrivateKey", SignatureSigner.class, KeyStatus.ASYMMETRIC_PRIVATE);
        PublicKeyProto.getDefaultInstance();
        verifyKeyTemplate = new KeyTemplate("type.googleapis.com/google.crypto.tink.EcdsaPublicKey", SignatureVerifier.class, KeyStatus.ASYMMETRIC_PUBLIC);
        lock = new KeyParams(4);
        keyVersion = 2;
    }

}
