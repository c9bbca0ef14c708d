package unnamed;

/**
 * Damped spring pulling a value towards finalPosition (the spring model of Compose's spring
 * animations). naturalFrequency is the square root of the stiffness; dampingRatio 1 is the
 * critically damped spring, below 1 it bounces, above 1 it is overdamped. The derived
 * coefficients are recomputed on the next update whenever initialized is cleared.
 */
public final class SpringSolver {
    public float finalPosition;
    public double naturalFrequency = 1.0;
    public double dampingRatio = 1.0;
    public boolean initialized;
    public double gammaPlus;
    public double gammaMinus;
    public double dampedFrequency;

    public final void init() {
        if (this.initialized) {
            return;
        }
        double omega = this.naturalFrequency;
        double zeta = this.dampingRatio;
        if (zeta > 1.0) {
            double root = Math.sqrt(zeta * zeta - 1.0);
            this.gammaPlus = -zeta * omega + omega * root;
            this.gammaMinus = -zeta * omega - omega * root;
        } else if (zeta >= 0.0 && zeta < 1.0) {
            this.dampedFrequency = omega * Math.sqrt(1.0 - zeta * zeta);
        }
        this.initialized = true;
    }

    /**
     * Position and velocity timeElapsedMillis after the given ones, packed as the float bits of
     * the position in the high 32 bits and of the velocity in the low 32 bits.
     */
    public final long updateValues(float lastDisplacement, float lastVelocity, long timeElapsedMillis) {
        init();
        double omega = this.naturalFrequency;
        double zeta = this.dampingRatio;
        double displacement0 = lastDisplacement - this.finalPosition;
        double deltaT = timeElapsedMillis / 1000.0;
        double displacement;
        double velocity;
        if (zeta > 1.0) {
            double gammaPlus = this.gammaPlus;
            double gammaMinus = this.gammaMinus;
            double coeffB = (gammaMinus * displacement0 - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffA = displacement0 - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * deltaT) + coeffB * Math.exp(gammaPlus * deltaT);
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * deltaT) + coeffB * gammaPlus * Math.exp(gammaPlus * deltaT);
        } else if (zeta == 1.0) {
            double coeffA = displacement0;
            double coeffB = lastVelocity + omega * displacement0;
            double decay = Math.exp(-omega * deltaT);
            displacement = (coeffA + coeffB * deltaT) * decay;
            velocity = (coeffA + coeffB * deltaT) * decay * (-omega) + coeffB * decay;
        } else {
            double dampedFrequency = this.dampedFrequency;
            double sinCoeff = (1.0 / dampedFrequency) * (zeta * omega * displacement0 + lastVelocity);
            double decay = Math.exp(-zeta * omega * deltaT);
            double angle = dampedFrequency * deltaT;
            displacement = decay * (displacement0 * Math.cos(angle) + sinCoeff * Math.sin(angle));
            velocity = displacement * (-omega) * zeta
                    + decay * (-dampedFrequency * displacement0 * Math.sin(angle) + dampedFrequency * sinCoeff * Math.cos(angle));
        }
        float value = (float) (displacement + this.finalPosition);
        float speed = (float) velocity;
        return ((long) Float.floatToRawIntBits(value) << 32) | (Float.floatToRawIntBits(speed) & 4294967295L);
    }
}
