/*
 * Parses a z34 source, using an ArityFunction callback, into an untyped result.
 */
package unnamed;

public interface Parser3 {
    Object parse(ads_mobile_sdk.z34 source, ArityFunction callback);
}
