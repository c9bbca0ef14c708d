/*
 * Immutable value object copied field by field from a RequestConfigBuilder, usable as a key
 * through value-based equals and hashCode. The four padding fields are fixed at zero rather than
 * taken from the builder. equals and hashCode walk the same fields in the same order, so a new
 * field must be added to the constructor and to both methods.
 */
package unnamed;

public class RequestConfig implements ValueKey {

    public final int width;
    public final int height;
    public final int quality;
    public final int rotation;

    public final int paddingTop, paddingBottom, paddingLeft, paddingRight;
    public final int scaleType;
    public final int maxCount;


    public final boolean enabled;
    public final ValueList primaryFilter;
    public final ValueList secondaryFilter;


    public final int retryCount;
    public final int timeoutMillis;
    public final int cacheMode;

    public final ValueList headerFilter;
    public final ValueList bodyFilter;
    public final int batchSize;
    public final boolean verbose;
    public final boolean debug;
    public final boolean compressed;
    public final TimeRange range;
    public final ConfigExtras extras;

    static {
        // Builds and discards a builder when this class initialises, so the builder class is
        // initialised first.
        new RequestConfigBuilder();
    }

    public RequestConfig(RequestConfigBuilder builder) {

        this.width = builder.width;
        this.height = builder.height;
        this.quality = builder.quality;
        this.rotation = builder.rotation;
        // Padding is never read from the builder, so every instance has zero padding and padding
        // never makes two configs differ.
        this.paddingTop = 0;
        this.paddingBottom = 0;
        this.paddingLeft = 0;
        this.paddingRight = 0;
        this.scaleType = builder.scaleType;
        this.maxCount = builder.maxCount;
        this.enabled = builder.enabled;
        this.primaryFilter = builder.primaryFilter;
        this.secondaryFilter = builder.secondaryFilter;
        this.retryCount = builder.retryCount;
        this.timeoutMillis = builder.timeoutMillis;
        this.cacheMode = builder.cacheMode;
        this.headerFilter = builder.headerFilter;
        this.bodyFilter = builder.bodyFilter;
        this.batchSize = builder.batchSize;
        this.verbose = builder.verbose;
        this.debug = builder.debug;
        this.compressed = builder.compressed;
        this.range = builder.range;
        // Reference fields are copied by reference; equals and hashCode dereference the filters,
        // range and extras, so each must be non-null or those methods throw NullPointerException.
        this.extras = builder.extras;

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a subclass instance never equals a plain RequestConfig,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        RequestConfig that = (RequestConfig) o;

        return width == that.width
                && height == that.height
                && quality == that.quality
                && rotation == that.rotation
                && paddingTop == that.paddingTop
                && paddingBottom == that.paddingBottom
                && paddingLeft == that.paddingLeft
                && paddingRight == that.paddingRight
                && enabled == that.enabled
                && scaleType == that.scaleType
                && maxCount == that.maxCount
                && primaryFilter.equals(that.primaryFilter)
                && secondaryFilter.equals(that.secondaryFilter)
                && retryCount == that.retryCount
                && timeoutMillis == that.timeoutMillis
                && cacheMode == that.cacheMode
                && headerFilter.equals(that.headerFilter)
                && bodyFilter.equals(that.bodyFilter)
                && batchSize == that.batchSize
                && verbose == that.verbose
                && debug == that.debug
                && compressed == that.compressed
                && range.equals(that.range)
                && extras.equals(that.extras);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold; e.g. width 100 gives 131, then height 50 gives 31*131+50 =
        // 4111, and overflow simply wraps.
        int result = 31 + width;
        result = 31 * result + height;
        result = 31 * result + quality;
        result = 31 * result + rotation;
        result = 31 * result + paddingTop;
        result = 31 * result + paddingBottom;
        result = 31 * result + paddingLeft;
        result = 31 * result + paddingRight;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + scaleType;
        result = 31 * result + maxCount;
        result = 31 * result + primaryFilter.hashCode();
        result = 31 * result + secondaryFilter.hashCode();
        result = 31 * result + retryCount;
        result = 31 * result + timeoutMillis;
        result = 31 * result + cacheMode;
        result = 31 * result + headerFilter.hashCode();
        result = 31 * result + bodyFilter.hashCode();
        result = 31 * result + batchSize;
        result = 31 * result + (verbose ? 1 : 0);
        result = 31 * result + (debug ? 1 : 0);
        result = 31 * result + (compressed ? 1 : 0);
        // range enters the hash through its bounds only.
        result = 31 * result + range.bounds.hashCode();
        result = 31 * result + extras.hashCode();
        return result;
    }


}
