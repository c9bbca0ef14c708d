package unnamed;

/**
 * Parameters of an HMAC key, as AsyncCallbackHolder.buildParameters checks them (the role of Tink's
 * HmacParameters): key size and tag size in bytes, the output prefix variant and the hash.
 */
public final class MacParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final OutputPrefixType2 variant;
    public final DigestAlgorithm hashType;

    public MacParameters(Integer keySizeBytes, Integer tagSizeBytes, OutputPrefixType2 variant, DigestAlgorithm hashType) {
        this.keySizeBytes = keySizeBytes.intValue();
        this.tagSizeBytes = tagSizeBytes.intValue();
        this.variant = variant;
        this.hashType = hashType;
    }
}
