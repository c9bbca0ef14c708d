package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

/**
 * Builder of TrackSelectionParameters2 (the default track selector's parameters): the base
 * parameters of TrackSelectionParameters.Builder plus fourteen flags, the per-renderer selection
 * overrides and the disabled renderers. The flags, in order: exceed video constraints if
 * necessary, allow mixed-MIME video adaptiveness, allow non-seamless video adaptiveness, allow
 * mixed-decoder video adaptiveness, exceed audio constraints if necessary, allow mixed-MIME audio
 * adaptiveness, allow mixed-sample-rate audio adaptiveness, allow mixed-channel-count audio
 * adaptiveness, allow mixed-decoder audio adaptiveness, constrain audio channel count to the
 * device, exceed renderer capabilities if necessary, tunneling, allow multiple adaptive
 * selections, allow invalidating selections on renderer capability changes.
 */
public final class TrackSelectionParametersBuilder extends TrackSelectionParameters.Builder {
    public boolean flagA = true;
    public boolean flagB;
    public boolean flagC = true;
    public boolean flagD;
    public boolean flagE = true;
    public boolean flagF;
    public boolean flagG;
    public boolean flagH;
    public boolean flagI;
    public boolean flagJ = true;
    public boolean flagK = true;
    public boolean flagL;
    public boolean flagM = true;
    public boolean flagN;
    public final SparseArray selectionOverrides = new SparseArray();
    public final SparseBooleanArray disabledRenderers = new SparseBooleanArray();

    public TrackSelectionParametersBuilder() {
        super();
    }

    public final TrackSelectionParameters2 build() {
        return new TrackSelectionParameters2(this);
    }
}
