/*
 * Contract computing an Object from a current value and a schema source.
 */
package unnamed;

public interface ValueTransformer {
    Object applyTo(Object currentValue, ads_mobile_sdk.ut1 schemaSource);
}
