package unnamed;

public final class TrackGroupCollection implements BundleSerializable {
    public static final TrackGroupCollection EMPTY = new TrackGroupCollection(new MediaTrackGroup[0]);
    public static final String FIELD_TRACK_GROUPS;
    public int hashCodeCache;
    public final DataList trackGroups;
    public final int length;

    static {
        int sdkInt = PlatformInfo.SDK_INT;
        // The bundle key is "0", which is index 0 written in base 36.
        FIELD_TRACK_GROUPS = Integer.toString(0, 36);
    }

    /**
     * Duplicate groups are logged as an error but kept. Each pair is compared once, so the cost
     * grows with the square of the group count.
     */
    public TrackGroupCollection(MediaTrackGroup... trackGroupArr) {
        this.trackGroups = BootstrapConfig.copyOfArray(trackGroupArr);
        this.length = trackGroupArr.length;
        int i = 0;
        while (i < this.trackGroups.size) {
            int i2 = i + 1;
            for (int i3 = i2; i3 < this.trackGroups.size; i3++) {
                if (((MediaTrackGroup) this.trackGroups.get(i)).equals(this.trackGroups.get(i3))) {
                    DensityUtils.error("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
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
        return this.length == trackGroupCollection.length && this.trackGroups.equals(trackGroupCollection.trackGroups);
    }

    public final MediaTrackGroup getTrackGroup(int i) {
        return (MediaTrackGroup) this.trackGroups.get(i);
    }

    @Override
    public final int hashCode() {
        // Zero doubles as "not computed", so a list whose hash is 0 is rehashed on every call.
        // Concurrent callers simply store the same value.
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.trackGroups.hashCode();
        }
        return this.hashCodeCache;
    }

    /**
     * Returns -1 when the group is absent; any negative result is normalised to -1.
     */
    public final int indexOf(MediaTrackGroup trackGroup) {
        int index = this.trackGroups.indexOf(trackGroup);
        if (index >= 0) {
            return index;
        }
        return -1;
    }
}
