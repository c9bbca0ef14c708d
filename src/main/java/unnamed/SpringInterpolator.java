/*
 * Animates a float with a spring solver fixed at stiffness 1500, a natural frequency of about
 * 38.73, and estimates how long it takes to settle. Value and velocity come from one updateValues
 * call that packs both floats into a long. Each of those calls first retargets the shared solver's
 * finalPosition. getDurationNanos solves a critically damped spring equation directly, with
 * displacement and velocity divided by mass.
 */
package unnamed;

public final class SpringInterpolator implements androidx.compose.animation.core.FloatAnimationSpec {
    public final SpringSolver solver;
    /**
     * Used only in getDurationNanos, where it divides both displacement and velocity.
     */
    public final float mass;

    @Override
    public final float getEndVelocity(float initialValue, float targetValue, float initialVelocity) {
        // Reports zero whatever the inputs are.
        return 0.0f;
    }

    public SpringInterpolator(float f) {
        this.mass = f;
        SpringSolver spring = new SpringSolver();
        spring.finalPosition = 1.0f;
        // A natural frequency of √50 squares to a stiffness of 50.
        spring.naturalFrequency = Math.sqrt(50.0);
        spring.initialized = false;
        float fFloatValue = (float) (spring.naturalFrequency * spring.naturalFrequency);
        // With stiffness 50 this check passes.
        boolean z = fFloatValue > 0.0f;
        if (!z) {
            Failures.illegalArgument("Spring stiffness constant must be positive.");
            throw null;
        }
        // The frequency used from here on is √1500, giving a stiffness of 1500.
        spring.naturalFrequency = Math.sqrt(1500.0);
        spring.initialized = false;
        this.solver = spring;
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue,
                         float targetValue, float initialVelocity) {
        // Integer division truncates to whole milliseconds; for example, 16,999,999 ns becomes 16
        // ms.
        long playTimeMillis = playTimeNanos / 1000000;
        this.solver.finalPosition = targetValue;
        // The high 32 bits of the packed result hold the position's float bits.
        return Float.intBitsToFloat((int) (this.solver.updateValues(initialValue, initialVelocity, playTimeMillis) >> 32));
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue,
                         float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000;
        this.solver.finalPosition = targetValue;
        // The low 32 bits hold the velocity's float bits.
        return Float.intBitsToFloat((int) (this.solver.updateValues(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
    }

    @Override
    public final long getDurationNanos(float start, float end, float velocity) {
        double d = this.solver.naturalFrequency;
        float f = this.mass;
        float stiffness = (float) (d * d);
        // Velocity and displacement (start minus end) are both divided by mass before solving.
        double dA = velocity / f;
        double valueOf = (start - end) / f;
        // ln(fAbs)/r later gives the time at which |x0|·e^(r·t) falls to 1, the settle threshold.
        double fAbs = Math.abs(1.0d / valueOf);
        // 2√k is the damping that makes the spring critically damped at unit mass, so the
        // discriminant d2 = (2√k)² − 4k is zero up to rounding.
        double sqrt2 = Math.sqrt(stiffness) * 2.0d;
        double d2 = (stiffness * -4.0d) + (sqrt2 * sqrt2);
        double d3 = -sqrt2;
        double re;
        double im;
        // A negative discriminant puts √|d2| in the imaginary part; either way the root is (d3 ±
        // √d2)/2.
        if (d2 < 0.0d) {
            re = 0.0d;
            im = Math.sqrt(Math.abs(d2));
        } else {
            re = Math.sqrt(d2);
            im = 0.0d;
        }
        ComplexNumber c0 = new ComplexNumber(re, im);
        // c0.real becomes about −√1500 ≈ −38.73, the decay rate r used below.
        c0.real = (c0.real + d3) * 0.5d;
        c0.imaginary *= 0.5d;
        double re2;
        double im2;
        if (d2 < 0.0d) {
            re2 = 0.0d;
            im2 = Math.sqrt(Math.abs(d2));
        } else {
            re2 = Math.sqrt(d2);
            im2 = 0.0d;
        }
        ComplexNumber c2 = new ComplexNumber(re2 * -1.0d, im2 * -1.0d);
        c2.real = (c2.real + d3) * 0.5d;
        c2.imaginary *= 0.5d;
        long j = 0;
        // Zero displacement together with zero velocity needs no time, so the duration stays 0.
        if (valueOf != 0.0d || dA != 0.0d) {
            if (valueOf < 0.0d) {
                // Flipping the velocity's sign lets the rest of the code treat the displacement as
                // positive.
                dA = -dA;
            }
            double dAbs = Math.abs(valueOf);
            double d5 = c0.real;
            double d6 = dAbs * d5;
            // d6 = r·|x0| and d7 = v − r·|x0|, so the motion is x(t) = (|x0| + d7·t)·e^(r·t).
            double d7 = dA - d6;
            // First estimate: for example, |x0| = 100 gives ln(0.01)/−38.73 ≈ 0.119 s.
            double dLog = Math.log(fAbs) / d5;
            double dLog2 = Math.log(Math.abs(1.0d / d7));
            double dLog3 = dLog2;
            // Six fixed passes refine a second estimate that is driven by the velocity term d7.
            for (int i = 0; i < 6; i++) {
                dLog3 = dLog2 - Math.log(Math.abs(dLog3 / d5));
            }
            double dLog4 = dLog3 / d5;
            // Keeps the larger estimate when both are finite, and the second one when the first is
            // infinite or NaN.
            if (Double.isInfinite(dLog) || Double.isNaN(dLog)) {
                dLog = dLog4;
            } else if (!Double.isInfinite(dLog4) && !Double.isNaN(dLog4)) {
                dLog = Math.max(dLog, dLog4);
            }
            // d8 is the time at which x'(t) is zero, and d10 is the displacement x at that time.
            double d8 = -((d6 + d7) / (d5 * d7));
            double d9 = d5 * d8;
            double d10 = (d7 * d8 * Math.exp(d9)) + (Math.exp(d9) * dAbs);
            double d11;
            // If that extremum lies ahead and overshoots to −1 or below, the code solves for x =
            // −1 from the guess −2/r − |x0|/d7; otherwise it solves for x = +1.
            if (!Double.isNaN(d8) && d8 > 0.0d) {
                if (!(-d10 < 1.0d)) {
                    dLog = -(2.0d / d5) - (dAbs / d7);
                    d11 = 1.0d;
                } else {
                    // With motion already heading back and a positive displacement, the guess is
                    // reset to 0.
                    if (d7 < 0.0d && dAbs > 0.0d) {
                        dLog = 0.0d;
                    }
                    d11 = -1.0d;
                }
            } else {
                d11 = -1.0d;
            }
            // Newton iteration towards the settling time
            double d14 = Double.MAX_VALUE;
            int i2 = 0;
            // Stops once a step is under 0.001 s, or after 100 iterations.
            while (d14 > 0.001d && i2 < 100) {
                i2++;
                double d15 = d5 * dLog;
                // dExp is x(t) plus the target offset, and dExp2 is x'(t); their ratio is the
                // Newton step.
                double dExp = Math.exp(d15) * ((d7 * dLog) + dAbs) + d11;
                double dExp2 = Math.exp(d15) * ((d15 + 1.0d) * d7 + d6);
                double d16 = dLog - (dExp / dExp2);
                d14 = Math.abs(dLog - d16);
                dLog = d16;
            }
            // Seconds are truncated to whole milliseconds; for example, 0.1234 s becomes 123 ms,
            // and the return below gives 123,000,000 ns.
            j = (long) (dLog * 1000.0d);
        }
        return j * 1000000;
    }
}
