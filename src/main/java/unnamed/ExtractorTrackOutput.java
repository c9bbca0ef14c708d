/*
 * Sits between an extractor and a provider of per-type track outputs. The extractor is initialised
 * against this object, and getTile hands it one TrackOutputSwitcher per id, kept in a SparseArray.
 * initialize binds or rebinds the current provider and switch time; on calls after the first it
 * seeks the extractor and repoints every existing switcher. dispose snapshots each switcher's
 * pendingOutput into finalFormats, and after that getTile checks through SharedUtils.requireTrue
 * that finalFormats is still null before creating a track. setListener only stores the map it is
 * handed.
 */
package unnamed;

import android.util.SparseArray;
import com.google.android.exoplayer2.extractor.PositionHolder;

public final class ExtractorTrackOutput implements TileProvider {

    public static final PositionHolder DUMMY_OUTPUT = new PositionHolder();
    /**
     * Set after the first initialize has run extractor.init, so later calls seek instead of
     * initialising again.
     */
    public boolean initialized;
    public MultiTypeHandler3 trackOutputProvider;
    /**
     * Switch time given to switchers that getTile creates later; it comes from initialize's third
     * argument.
     */
    public long seekTimeUs;
    public Source4 seekMap;
    /**
     * Null until dispose fills it with one format per track, in SparseArray index order.
     */
    public Format4[] finalFormats;

    public final Extractor2 extractor;
    public final int trackId;
    public final Format4 defaultFormat;
    public final SparseArray tracks;

    public ExtractorTrackOutput(Extractor2 extractor, int trackId, Format4 defaultFormat) {
        this.extractor = extractor;
        this.trackId = trackId;
        this.defaultFormat = defaultFormat;
        this.tracks = new SparseArray();
    }

    /**
     * seekTimeUs is where the extractor seeks, while seekTimeUs2 is stored and becomes the
     * switchers' switch time. For example, a first call with seekTimeUs 5000 runs init(this) and
     * then seek(0, 5000).
     */
    public final void initialize(MultiTypeHandler3 trackOutputProvider, long seekTimeUs, long seekTimeUs2) {
        int i = 0;
        this.trackOutputProvider = trackOutputProvider;
        this.seekTimeUs = seekTimeUs2;
        if (!this.initialized) {
            this.extractor.init(this);
            // On the first call the extractor is seeked only when a real position was passed; the
            // value -9223372036854775807 skips the seek.
            if (seekTimeUs != -9223372036854775807L) {
                this.extractor.seek(0L, seekTimeUs);
            }
            this.initialized = true;
            return;
        }
        Extractor2 extractor2 = this.extractor;
        // Later calls always seek, using 0 when -9223372036854775807 was passed, so a reused
        // extractor is always repositioned.
        if (seekTimeUs == -9223372036854775807L) {
            seekTimeUs = 0L;
        }
        extractor2.seek(0L, seekTimeUs);
        while (true) {
            SparseArray sparseArray = this.tracks;
            if (i >= sparseArray.size()) {
                return;
            }
            TrackOutputSwitcher trackOutputSwitcher = (TrackOutputSwitcher) sparseArray.valueAt(i);
            // With no provider a switcher falls back to its own fallbackOutput. Otherwise it
            // records the switch time, takes the provider's output for its trackId, and replays
            // any pending format into that new output.
            if (trackOutputProvider == null) {
                trackOutputSwitcher.activeOutput = trackOutputSwitcher.fallbackOutput;
            } else {
                long j = seekTimeUs2;
                trackOutputSwitcher.switchTimeUs = j;
                trackOutputSwitcher.activeOutput = trackOutputProvider.findTrackOutput(trackOutputSwitcher.trackId);
                if (trackOutputSwitcher.pendingOutput != null) {
                    trackOutputSwitcher.activeOutput.format(trackOutputSwitcher.pendingOutput);
                }
            }
            i++;
        }
    }

    @Override
    public final void dispose() {
        SparseArray sparseArray = this.tracks;
        // The array is sized from the current track count, so tracks added after dispose are not
        // part of finalFormats.
        Format4[] formatArr = new Format4[sparseArray.size()];
        for (int i = 0; i < sparseArray.size(); i++) {
            Format4 format4 = ((TrackOutputSwitcher) sparseArray.valueAt(i)).pendingOutput;
            SharedUtils.requireNonNullValue(format4);
            formatArr[i] = format4;
        }
        this.finalFormats = formatArr;
    }

    @Override
    public final TrackOutput2 getTile(int id, int type) {
        SparseArray sparseArray = this.tracks;
        // An id that was already seen returns the same switcher, so repeated calls for one id
        // share a single track.
        TrackOutputSwitcher trackOutputSwitcher = (TrackOutputSwitcher) sparseArray.get(id);
        if (trackOutputSwitcher != null) {
            return trackOutputSwitcher;
        }
        SharedUtils.requireTrue(this.finalFormats == null);
        // Only a track whose type equals trackId starts with defaultFormat as its pending format.
        // For example, with trackId 2, getTile(0, 2) starts with defaultFormat and getTile(1, 1)
        // starts with null.
        TrackOutputSwitcher trackOutputSwitcher2 = new TrackOutputSwitcher(id, type, type == this.trackId ?
                this.defaultFormat : null);
        // Same binding as in initialize, using the provider and switch time from the last
        // initialize call.
        MultiTypeHandler3 provider = this.trackOutputProvider;
        long seekTime = this.seekTimeUs;
        if (provider == null) {
            trackOutputSwitcher2.activeOutput = trackOutputSwitcher2.fallbackOutput;
        } else {
            trackOutputSwitcher2.switchTimeUs = seekTime;
            trackOutputSwitcher2.activeOutput = provider.findTrackOutput(type);
            if (trackOutputSwitcher2.pendingOutput != null) {
                trackOutputSwitcher2.activeOutput.format(trackOutputSwitcher2.pendingOutput);
            }
        }
        sparseArray.put(id, trackOutputSwitcher2);
        return trackOutputSwitcher2;
    }

    @Override
    public final void setListener(Source4 listener) {
        // The last map handed over is kept; a later call replaces it.
        this.seekMap = listener;
    }
}
