/*
 * An immutable list of TrackGroups that can be bundled. The constructor copies the given array,
 * later lookups read that copy, and toBundle turns each group into its own bundle. Equality and
 * the cached hash both follow the list contents.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.ArrayList;

public final class TrackGroupCollection implements com.google.android.exoplayer2.Bundleable {
    /**
     * Shared instance with no groups.
     */
    public static final TrackGroupCollection EMPTY = new TrackGroupCollection(new TrackGroup[0]);
    public static final String FIELD_TRACK_GROUPS;
    /**
     * A value of 0 means the hash is not yet computed, so a list whose real hash is 0 is
     * recomputed on every call.
     */
    public int hashCodeCache;
    public final DataList trackGroups;
    public final int length;

    static {
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        // Integer.toString(0, 36) gives "0", which is the bundle key for the group list.
        FIELD_TRACK_GROUPS = Integer.toString(0, 36);
    }

    public TrackGroupCollection(TrackGroup... trackGroupArr) {
        // The array is cloned, so later changes to the caller's array don't reach this list.
        this.trackGroups = new DataList(trackGroupArr.length, (Object[]) trackGroupArr.clone());
        this.length = trackGroupArr.length;
        int i = 0;
        // Compares each pair once, index i against every later index, so n groups take n(n-1)/2
        // equals calls. A duplicate only logs an error, and the group stays in the list.
        while (i < this.trackGroups.size) {
            int i2 = i + 1;
            for (int i3 = i2; i3 < this.trackGroups.size; i3++) {
                if (((TrackGroup) this.trackGroups.get(i)).equals(this.trackGroups.get(i3))) {
                    com.google.android.exoplayer2.util.Log.e("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
            i = i2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupCollection.class != obj.getClass()) {
            return false;
        }
        TrackGroupCollection trackGroupCollection = (TrackGroupCollection) obj;
        // Length is compared first as a cheap test before any group is compared.
        return this.length == trackGroupCollection.length && this.trackGroups.equals(trackGroupCollection.trackGroups);
    }

    public final TrackGroup getTrackGroup(int i) {
        return (TrackGroup) this.trackGroups.get(i);
    }

    @Override
    public final int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.trackGroups.hashCode();
        }
        return this.hashCodeCache;
    }

    public final int indexOf(TrackGroup trackGroup) {
        int index = this.trackGroups.indexOf(trackGroup);
        // Any negative result from the list is reported as -1.
        if (index >= 0) {
            return index;
        }
        return -1;
    }

    // The groups go under FIELD_TRACK_GROUPS as a list of their own bundles, in order.
    @Override
    public final Bundle toBundle() {
        // Sized to length up front, since exactly one bundle is added per group.
        ArrayList<Bundle> groups = new ArrayList<>(this.length);
        for (int i = 0; i < this.length; i++) {
            groups.add(getTrackGroup(i).toBundle());
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(FIELD_TRACK_GROUPS, groups);
        return bundle;
    }
}
