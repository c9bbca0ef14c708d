/*
 * Enum of RSA and EC key types, each pairing a one-byte code with its KeySpec; for example,
 * RSA2048 has code 7.
 */
package unnamed;

public enum KeyType {
    RSA1024((byte)6, new RsaKeySpec(1, 1024, 1, (byte)0)),
    RSA2048((byte)7, new RsaKeySpec(1, 2048, 1, (byte)0)),
    ECCP256((byte)17, new EcKeySpec(EcCurve.P256)),
    ECCP384((byte)20, new EcKeySpec(EcCurve.P384));

    public final byte code;
    public final KeySpec parameters;

    private KeyType(byte code, KeySpec parameters) {
        this.code = code;
        this.parameters = parameters;
    }
}
