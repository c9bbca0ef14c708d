/*
 * Mutable holder of two public fields with no logic; both start null.
 */
package unnamed;

public final class ServiceHolder3 {

    public AesGcmParamsBuilder primary;
    public MultiTypeHandler3 secondary;
}
