/*
 * Immutable snapshot of one track group that holds a support level and a selection flag per track,
 * plus whether adaptive selection is possible, and can be written to a Bundle. The constructor
 * checks that both arrays match the group's track count and copies them. Equality, hashing and the
 * bundle therefore reflect the state at construction.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

public final class TrackSelectionGroup implements Bundleable {
    public static final String FIELD_ZERO;
    public static final String FIELD_ONE;
    public static final String FIELD_THREE;
    public static final String FIELD_FOUR;
    public final int length;
    public final TrackGroup trackGroup;
    public final boolean isAdaptiveSupported;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    static {
        // reading the field forces EmptyPayload to initialize first
        int i = EmptyPayload.value;
        // In base 36, the values 0 to 4 are the same as the decimal digits, so the keys are "0",
        // "1", "3" and "4"; no key 2 is defined.
        FIELD_ZERO = Integer.toString(0, 36);
        FIELD_ONE = Integer.toString(1, 36);
        FIELD_THREE = Integer.toString(3, 36);
        FIELD_FOUR = Integer.toString(4, 36);
    }

    public TrackSelectionGroup(TrackGroup trackGroup, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        int i = trackGroup.length;
        this.length = i;
        // checkArgument throws IllegalArgumentException when either array's length differs from
        // the track count, for example a 2-track group given a 3-entry support array.
        Assertions.checkArgument(i == trackSupport.length && i == trackSelected.length);
        this.trackGroup = trackGroup;
        // Adaptive switching needs more than one track, so a 1-track group stays false even when
        // true is passed.
        this.isAdaptiveSupported = adaptiveSupported && i > 1;
        // Cloning keeps later changes to the caller's arrays out of this object.
        this.trackSupport = trackSupport.clone();
        this.trackSelected = trackSelected.clone();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && TrackSelectionGroup.class == other.getClass()) {
            TrackSelectionGroup trackSelectionGroup = (TrackSelectionGroup) other;
            // length is not compared because it follows from trackGroup.
            if (this.isAdaptiveSupported == trackSelectionGroup.isAdaptiveSupported && this.trackGroup.equals(trackSelectionGroup.trackGroup) && Arrays.equals(this.trackSupport, trackSelectionGroup.trackSupport) && Arrays.equals(this.trackSelected, trackSelectionGroup.trackSelected)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds the four fields with factor 31 in the order group, adaptive flag, support and
        // selection, which are the same fields that equals compares.
        return Arrays.hashCode(this.trackSelected) + (Arrays.hashCode(this.trackSupport) + (((this.trackGroup.hashCode() * 31) + (this.isAdaptiveSupported ? 1 : 0)) * 31)) * 31;
    }

    // Stores the group under key 0, the support flags under 1, the selection flags under 3 and
    // the adaptive flag under 4 (the FIELD_ keys).
    @Override
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putBundle(FIELD_ZERO, this.trackGroup.toBundle());
        bundle.putIntArray(FIELD_ONE, this.trackSupport);
        bundle.putBooleanArray(FIELD_THREE, this.trackSelected);
        bundle.putBoolean(FIELD_FOUR, this.isAdaptiveSupported);
        return bundle;
    }
}
