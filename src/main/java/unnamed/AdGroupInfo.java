package unnamed;

import android.net.Uri;

/**
 * One ad group of an ad playback state: where it plays in the content, how many ads it holds and
 * the state, URI and duration of each ad. The KEY_ constants name the Bundle entries
 * MultiTypeAdapter restores a group from; each is the field's number in base 36.
 */
public final class AdGroupInfo implements BundleValue {
    public static final String KEY_TIME = Integer.toString(0, Character.MAX_RADIX);
    public static final String KEY_COUNT = Integer.toString(1, Character.MAX_RADIX);
    public static final String KEY_URIS = Integer.toString(2, Character.MAX_RADIX);
    public static final String KEY_STATES = Integer.toString(3, Character.MAX_RADIX);
    public static final String KEY_DURATIONS = Integer.toString(4, Character.MAX_RADIX);
    public static final String KEY_RESUME_OFFSET = Integer.toString(5, Character.MAX_RADIX);
    public static final String KEY_SERVER_SIDE_INSERTED = Integer.toString(6, Character.MAX_RADIX);
    public static final String KEY_ORIGINAL_COUNT = Integer.toString(7, Character.MAX_RADIX);

    /** Position of the group in the content, in microseconds. */
    public final long timeUs;
    /** Number of ads in the group, or -1 when not yet known. */
    public final int count;
    public final int originalCount;
    public final int[] states;
    public final Uri[] uris;
    public final long[] durationsUs;
    public final long contentResumeOffsetUs;
    public final boolean isServerSideInserted;

    public AdGroupInfo(long timeUs, int count, int originalCount, int[] states, Uri[] uris, long[] durationsUs,
            long contentResumeOffsetUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.originalCount = originalCount;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.isServerSideInserted = isServerSideInserted;
    }
}
