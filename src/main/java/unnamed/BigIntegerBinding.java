/*
 * Immutable holder pairing a gate spec, a serial number, a renderer source and a version, exposed
 * through the AbstractRenderable getters; the serial has no getter here.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerBinding extends AbstractRenderable {
    public final SourceFlow params;
    public final BigInteger serial;
    public final Integer version;
    public final GateSpec spec;


    public BigIntegerBinding(GateSpec spec, BigInteger serial, SourceFlow params, Integer version) {
        this.spec = spec;
        this.serial = serial;
        this.params = params;
        this.version = version;
    }

    @Override
    public final SourceFlow getRenderer() {
        return params;
    }

    @Override
    public final Integer getVersion() {
        return version;
    }

    @Override
    public final FeatureGate getSpec() {
        return spec;
    }
}
