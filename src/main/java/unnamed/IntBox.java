package unnamed;

/**
 * An int kept in an object, for places that share one boxed value (SdkUtils2.ZERO_BOX and
 * DefaultValues2.ZERO_VALUE both hold 0).
 */
public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
}
