/*
 * Holds static registration values for the Tink KMS AEAD key type. Static initializers run in
 * textual order: aeadKeyFormat is built first, then AeadConfigBootstrap.initialize runs, then
 * keyTypeUrl is set, and kmsAeadRegistry comes last.
 */
package unnamed;

public abstract class KmsAeadConfig {
  public static final TypePair aeadKeyFormat = new TypePair(
          KmsAeadKeyHandle.class,
      KmsAeadKeyMessage.class,
      new ErrorReporter3(6));
  public static final KeyTypeEntry keyTypeUrl;

  static {
    AeadConfigBootstrap.initialize();
    keyTypeUrl = new KeyTypeEntry("type.googleapis.com/google.crypto.tink.KmsAeadKey", KmsAeadKeyMessage.class, KeyMaterialKind.REMOTE);
  }
  public static final ItemViewFactory kmsAeadRegistry = new ItemViewFactory();

}
