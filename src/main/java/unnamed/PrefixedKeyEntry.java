/*
 * Wraps keyset data and derives the output prefix from its prefix type and id. It also exposes the
 * prefix id and a PrimitiveWrapper built from the key and prefix type.
 */
package unnamed;


public final class PrefixedKeyEntry extends NumberUtils {
    public final KeysetData key;

    public PrefixedKeyEntry(KeysetData keysetData) {
        KeyType keyType = keysetData.keyType;
        // ordinal() is called only to fail fast with NullPointerException when keyType is null.
        keyType.ordinal();
        this.key = keysetData;
    }

    public final SourceFlow buildPrimitive() {
        KeysetData keysetData = this.key;
        KeyPrefixType prefixType = keysetData.prefixType;
        Integer num = keysetData.prefixId;
        // RAW keys get an empty prefix, and TINK and LEGACY/CRUNCHY build one from the id. Any
        // other type logs and returns null.
        if (prefixType.equals(KeyPrefixType.RAW)) {
            return SourceFlow.fromBytes(new byte[0]);
        } else if (prefixType.equals(KeyPrefixType.TINK)) {
            return PrefixUtils.tinkPrefix(num);
        } else {
            if (prefixType.equals(KeyPrefixType.LEGACY) || prefixType.equals(KeyPrefixType.CRUNCHY)) {
                return PrefixUtils.legacyPrefix(num);
            }
            Logs.log("Unknown output prefix type");
            return null;
        }
    }

    @Override // unnamed.NumberUtils
    public final Integer getPrefixId() {
        return this.key.prefixId;
    }

    @Override // unnamed.NumberUtils
    public final FeatureGate getFeatureGate() {
        KeysetData keysetData = this.key;
        return new PrimitiveWrapper(keysetData.primitiveKey, keysetData.prefixType);
    }
}
