/*
 * Named digest algorithms: the static block builds five shared constants, and toString returns the
 * stored name, so each constant prints as the exact string it was created with.
 */
package unnamed;

public final class DigestAlgorithm {
    public static final DigestAlgorithm SHA1;
    public static final DigestAlgorithm SHA224;
    public static final DigestAlgorithm SHA256;
    public static final DigestAlgorithm SHA384;
    public static final DigestAlgorithm SHA512;
    public final String name;

    static {
        SHA1 = new DigestAlgorithm("SHA1");
        SHA224 = new DigestAlgorithm("SHA224");
        SHA256 = new DigestAlgorithm("SHA256");
        SHA384 = new DigestAlgorithm("SHA384");
        SHA512 = new DigestAlgorithm("SHA512");
    }

    /**
     * The constructor is public and equals is not overridden, so extra instances can exist and are
     * compared by reference.
     */
    public DigestAlgorithm(final String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
