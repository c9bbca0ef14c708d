/*
 * Immutable bundle of track-selection options. The constructor lets RequestConfig copy its part of
 * a FormatRangeBuilder, then copies the remaining flags, the bitrate cap and two per-index tables.
 * equals and hashCode extend the parent's versions, so two instances match only when the parent
 * fields, every scalar field here and both tables agree. The tables join equality but not the
 * hash, and every field that feeds the hash is also compared.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Set;
import androidx.compose.ui.node.LayoutNode;

public final class FormatRange extends RequestConfig {
    public static final int DEFAULT_VALUE = 0;
    public final boolean allowAudioMixedChannelCountAdaptiveness;
    public final boolean allowAudioMixedMimeTypeAdaptiveness;
    public final boolean allowAudioMixedSampleMimeTypes;
    public final boolean allowMultipleAdaptiveSelection;
    public final boolean allowVideoMixedMimeTypeAdaptiveness;
    public final boolean allowVideoNonSeamlessAdaptiveness;
    public final boolean exceedRendererCapabilities;
    public final boolean forceHighestSupportedBitrate;
    public final boolean forceLowestBitrate;
    public final int maxVideoBitrate;
    /**
     * Only the keys of this table take part in equals; its boolean values are not compared.
     */
    public final SparseBooleanArray rendererDisabled;
    /**
     * Maps each int key to a Map keyed by LayoutNode; equals compares these maps entry by entry.
     */
    public final SparseArray selectionOverrides;
    public final boolean tunnelingEnabled;

    static {
        new FormatRangeBuilder();
    }

    /**
     * Both tables are kept as the same objects the builder holds; no copies are made here.
     */
    public FormatRange(FormatRangeBuilder formatRangeBuilder) {
        super(formatRangeBuilder);
        this.forceLowestBitrate = formatRangeBuilder.forceLowestBitrate;
        this.forceHighestSupportedBitrate = formatRangeBuilder.forceHighestSupportedBitrate;
        this.allowVideoMixedMimeTypeAdaptiveness = formatRangeBuilder.allowVideoMixedMimeTypeAdaptiveness;
        this.allowVideoNonSeamlessAdaptiveness = formatRangeBuilder.allowVideoNonSeamlessAdaptiveness;
        this.allowAudioMixedMimeTypeAdaptiveness = formatRangeBuilder.allowAudioMixedMimeTypeAdaptiveness;
        this.allowAudioMixedChannelCountAdaptiveness = formatRangeBuilder.allowAudioMixedChannelCountAdaptiveness;
        this.exceedRendererCapabilities = formatRangeBuilder.exceedRendererCapabilities;
        this.maxVideoBitrate = formatRangeBuilder.maxVideoBitrate;
        this.tunnelingEnabled = formatRangeBuilder.tunnelingEnabled;
        this.allowMultipleAdaptiveSelection = formatRangeBuilder.allowMultipleAdaptiveSelection;
        this.allowAudioMixedSampleMimeTypes = formatRangeBuilder.allowAudioMixedSampleMimeTypes;
        this.selectionOverrides = formatRangeBuilder.selectionOverrides;
        this.rendererDisabled = formatRangeBuilder.rendererDisabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // Doubles as a flag. After rendererDisabled fully matches it holds the other object's
        // overrides, and it stays null on a missing key, which ends in false.
        SparseArray sparseArray;
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so null or any other type is unequal. The scalar fields are
        // checked before the costlier table walks.
        if (obj != null && FormatRange.class == obj.getClass()) {
            FormatRange formatRange = (FormatRange) obj;
            if (super.equals(formatRange) && this.forceLowestBitrate == formatRange.forceLowestBitrate && this.forceHighestSupportedBitrate == formatRange.forceHighestSupportedBitrate && this.allowVideoMixedMimeTypeAdaptiveness == formatRange.allowVideoMixedMimeTypeAdaptiveness && this.allowVideoNonSeamlessAdaptiveness == formatRange.allowVideoNonSeamlessAdaptiveness && this.allowAudioMixedMimeTypeAdaptiveness == formatRange.allowAudioMixedMimeTypeAdaptiveness && this.allowAudioMixedChannelCountAdaptiveness == formatRange.allowAudioMixedChannelCountAdaptiveness && this.exceedRendererCapabilities == formatRange.exceedRendererCapabilities && this.maxVideoBitrate == formatRange.maxVideoBitrate && this.tunnelingEnabled == formatRange.tunnelingEnabled && this.allowMultipleAdaptiveSelection == formatRange.allowMultipleAdaptiveSelection && this.allowAudioMixedSampleMimeTypes == formatRange.allowAudioMixedSampleMimeTypes) {
                SparseBooleanArray sparseBooleanArray = formatRange.rendererDisabled;
                SparseBooleanArray sparseBooleanArray2 = this.rendererDisabled;
                // rendererDisabled matches when the sizes agree and every key here exists in the
                // other; for example, keys {1,3} against {1,4} fail at key 3.
                int size = sparseBooleanArray2.size();
                if (sparseBooleanArray.size() == size) {
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            sparseArray = formatRange.selectionOverrides;
                            break;
                        }
                        if (sparseBooleanArray.indexOfKey(sparseBooleanArray2.keyAt(i)) < 0) {
                            sparseArray = null;
                            break;
                        }
                        i++;
                    }
                    if (sparseArray != null) {
                        SparseArray sparseArray2 = this.selectionOverrides;
                        int size2 = sparseArray2.size();
                        // Equal size plus every key here found there means the key sets are equal.
                        // Each pair of maps must then have the same size, and every entry of this
                        // map must be present there with a value BuildInfo.equal accepts.
                        if (sparseArray.size() == size2) {
                            for (int i2 = 0; i2 < size2; i2++) {
                                int indexOfKey = sparseArray.indexOfKey(sparseArray2.keyAt(i2));
                                if (indexOfKey < 0) {
                                    return false;
                                }
                                Map map = (Map) sparseArray2.valueAt(i2);
                                Map map2 = (Map) sparseArray.valueAt(indexOfKey);
                                int size3 = map.size();
                                if (map2.size() != size3) {
                                    return false;
                                }
                                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                    LayoutNode key = (LayoutNode) entry.getKey();
                                    // For {2:{A→x}} against {2:{A→y}}, key 2 and key A match but
                                    // the values differ, so the result is false.
                                    if (!map2.containsKey(key) || !BuildInfo.equal(entry.getValue(), map2.get(key))) {
                                        return false;
                                    }
                                }
                            }
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from super.hashCode() + 31, then for each of the 11 fields does h = h * 31 + v,
        // where v is 1 or 0 for a flag and maxVideoBitrate itself; int overflow wraps. A flag is
        // weighted by 31 raised to the number of fields after it, so flipping tunnelingEnabled
        // shifts the hash by 31^2 = 961. The two tables are left out.
        return ((((((((((((((((((((((super.hashCode() + 31) * 31) + (this.forceLowestBitrate ? 1 : 0)) * 31) + (this.forceHighestSupportedBitrate ? 1 : 0)) * 31) + (this.allowVideoMixedMimeTypeAdaptiveness ? 1 : 0)) * 31) + (this.allowVideoNonSeamlessAdaptiveness ? 1 : 0)) * 31) + (this.allowAudioMixedMimeTypeAdaptiveness ? 1 : 0)) * 31) + (this.allowAudioMixedChannelCountAdaptiveness ? 1 : 0)) * 31) + (this.exceedRendererCapabilities ? 1 : 0)) * 31) + this.maxVideoBitrate) * 31) + (this.tunnelingEnabled ? 1 : 0)) * 31) + (this.allowMultipleAdaptiveSelection ? 1 : 0)) * 31) + (this.allowAudioMixedSampleMimeTypes ? 1 : 0);
    }
}
