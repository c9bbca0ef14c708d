/*
 * Scores one format against selection constraints so that candidates can be sorted. The
 * constructor works out the bound flags, the hardware flag, bitrate, area and language rank once.
 * compareWith then orders two candidates field by field through a comparison chain.
 */
package unnamed;

public final class FormatCandidate implements Comparable {
    public final SelectionConstraints constraints;

    public final int matchIndex;
    public final boolean withinMax;
    public final boolean withinMin;
    public final boolean hwAccelerated;
    public final int bitrate;
    public final int area;

    public FormatCandidate(Format3 format, SelectionConstraints constraints, int formatSupport, boolean allowExceedsCapabilities) {
        this.constraints = constraints;
        float frameRate = format.frameRate;
        int bitrate = format.bitrate;
        int height = format.height;
        int width = format.width;
        ReadOnlyList preferredLanguages = constraints.preferredLanguages;
        int matchIndex = 0;
        // A value of -1 (unknown) passes its bound. With allowExceedsCapabilities false, both
        // withinMax and withinMin are false whatever the format is.
        this.withinMax = allowExceedsCapabilities
                && (width == -1 || width <= constraints.maxWidth)
                && (height == -1 || height <= constraints.maxHeight)
                && (frameRate == -1f || frameRate <= constraints.maxFrameRate)
                && (bitrate == -1 || bitrate <= constraints.maxBitrate);
        this.withinMin = allowExceedsCapabilities
                && (width == -1 || width >= constraints.minWidth)
                && (height == -1 || height >= constraints.minHeight)
                && (frameRate == -1f || frameRate >= constraints.minFrameRate)
                && (bitrate == -1 || bitrate >= constraints.minBitrate);
        // hwAccelerated comes only from formatSupport, not from the format's own fields.
        this.hwAccelerated = CodecUtils.isSupported(formatSupport, false);
        this.bitrate = bitrate;
        // Area is -1 if either side is unknown; for example, 1280x720 gives 921600.
        this.area = width == -1 || height == -1 ? -1 : width * height;
        // matchIndex becomes the position of the first preferred language equal to the format's
        // language. It is Integer.MAX_VALUE when nothing matches or the language is null; for
        // example, list [en, fr] with fr gives 1.
        while (true) {
            if (matchIndex < preferredLanguages.size()) {
                String language = format.language;
                if (language != null && language.equals(preferredLanguages.get(matchIndex))) {
                    this.matchIndex = matchIndex;
                    return;
                }
                matchIndex = matchIndex + 1;
            } else {
                this.matchIndex = Integer.MAX_VALUE;
                return;
            }
        }
    }

    public final int compareWith(FormatCandidate other) {
        FieldOrder formatPreferences;
        FieldOrder secondaryOrder;

        boolean hwAccelerated = this.hwAccelerated;
        boolean withinMax = this.withinMax;
        // Only a candidate that is both hardware-accelerated and within the maximums uses
        // VALUE_ORDER as is for area and the final bitrate; every other candidate uses its
        // reverse.
        if (withinMax && hwAccelerated) {
            formatPreferences = CodecUtils.VALUE_ORDER;
            secondaryOrder = formatPreferences;
        } else {
            formatPreferences = CodecUtils.VALUE_ORDER;
            secondaryOrder = formatPreferences.reverse();
        }
        // Ties fall through in this order: hardware support, within max, within min, language
        // index, then bitrate (only when compareBitrates is set, otherwise NO_ORDER), area, and
        // bitrate again.
        return CompareChain.START.compareBooleans(hwAccelerated, other.hwAccelerated).compareBooleans(withinMax, other.withinMax)
                .compareBooleans(this.withinMin, other.withinMin)
                .compare(this.matchIndex, other.matchIndex, NaturalOrder.INSTANCE)
                .compare(this.bitrate, other.bitrate, this.constraints.compareBitrates ? formatPreferences.reverse() : CodecUtils.NO_ORDER)
                .compare(this.area, other.area, secondaryOrder)
                .compare(this.bitrate, other.bitrate, secondaryOrder)
                .result();
    }

    @Override
    public final int compareTo(Object o) {
        // Sorting a collection that holds anything other than FormatCandidate throws
        // ClassCastException here.
        return compareWith((FormatCandidate) o);
    }

}
