/*
 * Holds an EC curve, a point, a flow and an order, and hands them out through the
 * AbstractRenderable getters; getRenderer returns the digest field and getCurve returns the curve.
 */
package unnamed;

import java.security.spec.ECPoint;

public final class EcKeyParams extends AbstractRenderable {
    public final EcCurve curve;
    public final ECPoint point;
    public final SourceFlow digest;
    public final Integer order;

    public EcKeyParams(EcCurve curve, ECPoint point, SourceFlow digest, Integer order) {
        this.curve = curve;
        this.point = point;
        this.digest = digest;
        this.order = order;
    }

    @Override
    public final SourceFlow getRenderer() {
        return digest;
    }

    @Override
    public final Integer getOrder() {
        return order;
    }

    @Override
    public final FeatureGate getCurve() {
        return curve;
    }
}
