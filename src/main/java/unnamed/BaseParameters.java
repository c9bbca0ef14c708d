package unnamed;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * Base of TrackSelectionParameters2: exoplayer's TrackSelectionParameters, built from a builder
 * (TrackSelectionParametersBuilder extends TrackSelectionParameters.Builder).
 */
public abstract class BaseParameters extends TrackSelectionParameters {
    public BaseParameters(TrackSelectionParameters.Builder builder) {
        super(builder);
    }
}
