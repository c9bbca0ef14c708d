/*
 * Shared constants for subclasses: a static table mapping each of SHA256, SHA384 and SHA512 to its
 * HashIds entry, built once at class load, plus an empty and a single-zero byte array.
 */
package unnamed;

public abstract class KeyDerivationBase implements SignatureVerifier {
  public static final DispatchHolder hkdfParams;

  static {
    DefaultScheduler builder = DispatchHolder.create();
    builder.putMapping(HashType.SHA256, HashIds.SHA256);
    builder.putMapping(HashType.SHA384, HashIds.SHA384);
    builder.putMapping(HashType.SHA512, HashIds.SHA512);
    hkdfParams = builder.buildMaps();
  }

  public static final byte[] emptyBytes = new byte[0];
  public static final byte[] zeroByte = {0};
}
