/*
 * Supplies an AdFetcher through createValue; defaultValue returns UnitResult.INSTANCE for any
 * argument.
 */
package unnamed;

public interface ResultSupplier2 extends MessageSource {
    default Object defaultValue(ArityFunction fieldId) {
        return UnitResult.INSTANCE;
    }

    AdFetcher createValue();
}
