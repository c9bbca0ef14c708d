/*
 * Converts between this three-component space and XYZ-style values with a matrix, cube, matrix
 * pipeline. Component 0 runs from 0 to 1 and the other two from -0.5 to 0.5. convertToPacked and
 * convertToFloat clamp their inputs, apply inverseLinearRgbFromXyz, cube each result and apply
 * inverseXyzFromLinearRgb. transformTo runs the other way, through xyzFromLinearRgb, cube roots
 * and linearRgbFromXyz, then packs the result with alpha for the target. All matrices are 3x3
 * arrays read column-major, with the element for row r and column c at c*3+r.
 */
package unnamed;

public final class SRgbColorSpace extends ColorSpace2 {
    /**
     * Built once by multiplying the fixed matrix with an adaptation matrix made from
     * TaggedCallbackHolder's value and the two given triples.
     */
    public static final float[] xyzFromLinearRgb = CollectionViews.multiplyMatrix(new float[]{0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f}, CollectionViews.chromaticAdaptation((float[]) TaggedCallbackHolder.instance.value, new float[]{0.964212f, 1f, 0.8251883f}, new float[]{0.95042855f, 1f, 1.0889004f}));
    public static final float[] linearRgbFromXyz = {0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
    /**
     * These fields must stay below the ones they invert, because static fields start in
     * declaration order and an earlier position would see null.
     */
    public static final float[] inverseXyzFromLinearRgb = CollectionViews.invertMatrix(SRgbColorSpace.xyzFromLinearRgb);
    public static final float[] inverseLinearRgbFromXyz = CollectionViews.invertMatrix(SRgbColorSpace.linearRgbFromXyz);

    public SRgbColorSpace(int id, String name, long model) {
        super(id, name, model);
    }

    @Override
    public final float getMaxValue(int component) {
        // Matches the clamping below: component 0 stays in 0 to 1, and the others stay in -0.5 to
        // 0.5.
        return component == 0 ? 1f : 0.5f;
    }

    @Override
    public final float getMinValue(int component) {
        return component == 0 ? 0f : -0.5f;
    }

    @Override
    public final long convertToPacked(float c0, float c1, float c2) {
        // Each component is clamped to its range before the matrix step, so values outside it map
        // to the nearest edge.
        if(c0 < 0f) {
            c0 = 0f;
        }

        if(c0 > 1f) {
            c0 = 1f;
        }

        if(c1 < -0.5f) {
            c1 = -0.5f;
        }

        if(c1 > 0.5f) {
            c1 = 0.5f;
        }

        if(c2 < -0.5f) {
            c2 = -0.5f;
        }

        if(c2 > 0.5f) {
            c2 = 0.5f;
        }

        float[] toLinear = SRgbColorSpace.inverseLinearRgbFromXyz;
        float l = toLinear[0] * c0 + toLinear[3] * c1 + toLinear[6] * c2;
        float m = toLinear[1] * c0 + toLinear[4] * c1 + toLinear[7] * c2;
        float s = toLinear[2] * c0 + toLinear[5] * c1 + toLinear[8] * c2;
        // Cubing here undoes the cube roots that transformTo takes.
        float l3 = l * l * l;
        float m3 = m * m * m;
        float s3 = s * s * s;
        float[] toXyz = SRgbColorSpace.inverseXyzFromLinearRgb;
        float x = toXyz[0] * l3 + toXyz[3] * m3 + toXyz[6] * s3;
        float y = toXyz[1] * l3 + toXyz[4] * m3 + toXyz[7] * s3;
        // x goes in the high 32 bits and y in the low 32, as raw float bits. The mask stops a
        // negative y from sign-extending over x.
        return (long) Float.floatToRawIntBits(x) << 32 | 0xffffffffL & Float.floatToRawIntBits(y);
    }

    @Override
    public final float convertToFloat(float c0, float c1, float c2) {
        if(c0 < 0f) {
            c0 = 0f;
        }

        if(c0 > 1f) {
            c0 = 1f;
        }

        if(c1 < -0.5f) {
            c1 = -0.5f;
        }

        if(c1 > 0.5f) {
            c1 = 0.5f;
        }

        if(c2 < -0.5f) {
            c2 = -0.5f;
        }

        if(c2 > 0.5f) {
            c2 = 0.5f;
        }

        float[] toLinear = SRgbColorSpace.inverseLinearRgbFromXyz;
        float l = toLinear[0] * c0 + toLinear[3] * c1 + toLinear[6] * c2;
        float m = toLinear[1] * c0 + toLinear[4] * c1 + toLinear[7] * c2;
        float s = toLinear[2] * c0 + toLinear[5] * c1 + toLinear[8] * c2;
        float[] toXyz = SRgbColorSpace.inverseXyzFromLinearRgb;
        // Only the third output row is computed, which is the component left out of the packed
        // pair.
        return toXyz[2] * (l * l * l) + toXyz[5] * (m * m * m) + toXyz[8] * (s * s * s);
    }

    @Override
    public final long transformTo(float c0, float c1, float c2, float alpha, ColorSpace2 target) {
        float[] toLms = SRgbColorSpace.xyzFromLinearRgb;
        float l = toLms[0] * c0 + toLms[3] * c1 + toLms[6] * c2;
        float m = toLms[1] * c0 + toLms[4] * c1 + toLms[7] * c2;
        float s = toLms[2] * c0 + toLms[5] * c1 + toLms[8] * c2;
        // Cube roots map the first matrix's output into the space the second matrix expects.
        float lRoot = MathUtil2.cubeRoot(l);
        float mRoot = MathUtil2.cubeRoot(m);
        float sRoot = MathUtil2.cubeRoot(s);
        float[] toLab = SRgbColorSpace.linearRgbFromXyz;
        float v0 = toLab[0] * lRoot + toLab[3] * mRoot + toLab[6] * sRoot;
        float v1 = toLab[1] * lRoot + toLab[4] * mRoot + toLab[7] * sRoot;
        return Color2.packColor(v0, v1, toLab[2] * lRoot + toLab[5] * mRoot + toLab[8] * sRoot, alpha, target);
    }
}
