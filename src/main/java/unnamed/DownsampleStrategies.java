/*
 * Holds one shared instance of each downsample strategy and a config option keyed by a fixed
 * string. Each strategy turns source and target width and height into a sample size and a scale
 * factor.
 */
package unnamed;

public abstract class DownsampleStrategies {
    public static final ScaleToFitStrategy atLeast = new ScaleToFitStrategy();
    public static final AtMostStrategy atMost = new AtMostStrategy();
    public static final CenterInsideStrategy centerInside = new CenterInsideStrategy();
    public static final CenterOutsideStrategy centerOutside = new CenterOutsideStrategy();
    /**
     * The same object as centerInside, not a separate instance.
     */
    public static final CenterInsideStrategy defaultStrategy = centerInside;
    /**
     * Static fields initialize in textual order, so defaultStrategy is already set when this
     * option is built.
     */
    public static final ConfigOption downsampleStrategyOption = ConfigOption.of(defaultStrategy, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");

    public abstract int computeSampleSize(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);

    public abstract float computeScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);
}
