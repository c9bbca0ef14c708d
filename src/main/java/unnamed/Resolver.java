/*
 * Single-method contract that maps a parameter map and a continuation to a result object.
 */
package unnamed;

public interface Resolver {

   Object handle(ParamMap params, ads_mobile_sdk.j continuation);
}
