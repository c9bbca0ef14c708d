/*
 * Builds one TrackCandidate per format in an ExoPlayer TrackGroup for a given renderer. Each
 * candidate gets the format's index, its formatSupport value, the shared TrackSelectionParameters2
 * and boolean flag, and one TrackInfoHandler that is built once from the TrackSelectorHost for the
 * whole group.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.source.TrackGroup;

public final class ChunkedTrackFactory implements TrackInfoFactory {
    public final TrackSelectorHost factory;
    public final TrackSelectionParameters2 parameters;
    public final boolean config;
    public ChunkedTrackFactory(TrackSelectorHost factory, TrackSelectionParameters2 parameters, boolean config) {
        this.factory = factory;
        this.parameters = parameters;
        this.config = config;
    }

    @Override
    public final ImmutableList createTracks(int rendererIndex, TrackGroup group, int[] formatSupport){
        TrackSelectorHost factory = this.factory;
        // One handler is created per call and shared by every candidate in the group, not created
        // per track.
        TrackInfoHandler handler = new TrackInfoHandler(factory);
        ImmutableList.Builder arrayBuilder = ImmutableList.builder();

        for(int trackIndex = 0;trackIndex < group.length;trackIndex++)
        {
            // formatSupport must have at least group.length entries; for example, trackIndex 2
            // reads formatSupport[2].
            int trackType = formatSupport[trackIndex];
            TrackSelectionParameters2 parameters = this.parameters;
            boolean config = this.config;
            arrayBuilder.add(new TrackCandidate(
                rendererIndex,
                group,
                trackIndex,
                parameters,
                trackType,
                config,
                handler
            ));
        }
        // A group of length 0 yields an empty list.
        return arrayBuilder.build();
    }
}
