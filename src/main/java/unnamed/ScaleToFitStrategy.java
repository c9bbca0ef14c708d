/*
 * Scale factor for fitting a source inside a requested box, with a fixed sample size.
 */
package unnamed;

public final class ScaleToFitStrategy extends DownsampleStrategies {
    @Override
    public final float computeScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        float targetWidth = requestedWidth;
        float width = sourceWidth;

        float targetHeight = requestedHeight;
        float height = sourceHeight;

        // The smaller ratio keeps both sides inside the box; e.g. 400x200 into 100x100 gives
        // min(0.25, 0.5) = 0.25.
        return Math.min(targetWidth / width, targetHeight / height);
    }

    @Override
    public final int computeSampleSize(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        // Always 2, whatever the sizes passed in.
        return 2;
    }
}
