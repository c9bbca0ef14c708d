/*
 * Static setup for Ed25519 signature keys. It pairs the signing key type with the signer and the
 * verifying key type with the verifier, loads each key proto before building the template for its
 * type URL, and creates one KeyRegistryLock and one KeySerializer shared by all users.
 */
package unnamed;

public abstract class Ed25519Keys
{
    public static final TypePair privateKeyManager;
    public static final TypePair publicKeyManager;
    public static final KeyedSerializedRequest privateKeyTemplate;
    public static final PublicKeyTypeSpec publicKeyTemplate;
    public static final KeyRegistryLock keyRegistryLock;
    public static final KeySerializer keySerializer;
    
    static {
        privateKeyManager = new TypePair(Ed25519SigningKey.class, SignatureSigner.class, new Errors(29));
        publicKeyManager = new TypePair(Ed25519VerifyingKey.class, SignatureVerifier.class, new MultiTypeAdapter(25));
        // Each ensureLoaded call comes right before the template for the same key type; keep that
        // order when adding key types.
        Ed25519PrivateKeyProto.ensureLoaded();
        // The private template is bound to the signer and marked asymmetric private; the public
        // template is bound to the verifier and marked asymmetric public.
        privateKeyTemplate = new KeyedSerializedRequest("type.googleapis.com/google.crypto.tink.Ed25519PrivateKey", SignatureSigner.class, KeyMaterialKind.ASYMMETRIC_PRIVATE);
        Ed25519PublicKeyProto.ensureLoaded();
        publicKeyTemplate = new PublicKeyTypeSpec("type.googleapis.com/google.crypto.tink.Ed25519PublicKey", SignatureVerifier.class, KeyMaterialKind.ASYMMETRIC_PUBLIC);
        keyRegistryLock = new KeyRegistryLock();
        keySerializer = new KeySerializer(1);
    }
}
