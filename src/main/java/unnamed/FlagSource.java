/*
 * Enum giving each flag source a fixed integer code, returned by getNumber.
 */
package unnamed;

public enum FlagSource implements NumberedEnum {
    SOURCE_UNKNOWN(0),
    FL_LEGACY_V1(1);
    
    public final int value;

    FlagSource(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
