/*
 * Holds immutable track-selection options copied from a TrackSelectionParametersBuilder on top of
 * BaseParameters: fourteen boolean flags, a sparse array of per-key override maps and a sparse set
 * of disabled renderer keys. equals requires the exact same class, the base fields, every flag,
 * the same disabled keys and override maps with matching entries. hashCode mixes the base hash
 * with the flags only, so objects equal under equals always hash alike.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;
import java.util.Set;

public final class TrackSelectionParameters2 extends BaseParameters {
    public static final int DEFAULT_VALUE;
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;
    public final boolean flagF;
    public final boolean flagG;
    public final boolean flagH;
    public final boolean flagI;
    public final boolean flagJ;
    public final boolean flagK;
    public final boolean flagL;
    public final boolean flagM;
    public final boolean flagN;
    /**
     * Each value is a Map, and equals compares these maps entry by entry.
     */
    public final SparseArray selectionOverrides;
    public final SparseBooleanArray disabledRenderers;

    static {
        DEFAULT_VALUE = 0;
        TrackSelectionParametersBuilder builder = new TrackSelectionParametersBuilder();
        new TrackSelectionParameters2(builder);
        int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
        Integer.toString(1000, 36);
        Integer.toString(1001, 36);
        Integer.toString(1002, 36);
        Integer.toString(1003, 36);
        Integer.toString(1004, 36);
        Integer.toString(1005, 36);
        Integer.toString(1006, 36);
        Integer.toString(1007, 36);
        Integer.toString(1008, 36);
        Integer.toString(1009, 36);
        Integer.toString(1010, 36);
        Integer.toString(1011, 36);
        Integer.toString(1012, 36);
        Integer.toString(1013, 36);
        Integer.toString(1014, 36);
        Integer.toString(1015, 36);
        Integer.toString(1016, 36);
        Integer.toString(1017, 36);
    }

    public TrackSelectionParameters2(TrackSelectionParametersBuilder builder) {
        super(builder);
        this.flagA = builder.flagA;
        this.flagB = builder.flagB;
        this.flagC = builder.flagC;
        this.flagD = builder.flagD;
        this.flagE = builder.flagE;
        this.flagF = builder.flagF;
        this.flagG = builder.flagG;
        this.flagH = builder.flagH;
        this.flagI = builder.flagI;
        this.flagJ = builder.flagJ;
        this.flagK = builder.flagK;
        this.flagL = builder.flagL;
        this.flagM = builder.flagM;
        this.flagN = builder.flagN;
        // Both collections are taken from the builder as they are, not rebuilt here.
        this.selectionOverrides = builder.selectionOverrides;
        this.disabledRenderers = builder.disabledRenderers;
    }

    @Override
    public final boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj != null) {
            Class cls = obj.getClass();
            if(TrackSelectionParameters2.class == cls) {
                TrackSelectionParameters2 other = (TrackSelectionParameters2)obj;
                if(super.equals(other) && this.flagA == other.flagA && this.flagB == other.flagB && this.flagC == other.flagC && this.flagD == other.flagD && this.flagE == other.flagE && this.flagF == other.flagF && this.flagG == other.flagG && this.flagH == other.flagH && this.flagI == other.flagI && this.flagJ == other.flagJ && this.flagK == other.flagK && this.flagL == other.flagL && this.flagM == other.flagM && this.flagN == other.flagN) {
                    SparseBooleanArray otherDisabled = other.disabledRenderers;
                    SparseBooleanArray disabled = this.disabledRenderers;
                    int size = disabled.size();
                    // A size mismatch skips the key checks and ends at return false.
                    if(otherDisabled.size() == size) {
                        // Only the keys are compared for disabled renderers.
                        for(int i = 0; i < size; i++) {
                            if(otherDisabled.indexOfKey(disabled.keyAt(i)) < 0) {
                                return false;
                            }
                        }
                        SparseArray otherOverrides = other.selectionOverrides;
                        SparseArray overrides = this.selectionOverrides;
                        int overrideCount = overrides.size();
                        if(otherOverrides.size() != overrideCount) {
                            return false;
                        }
                        for(int i = 0; i < overrideCount; i++) {
                            // Overrides are matched by key, so the order of insertion does not
                            // matter. Each matched pair must then have maps of equal size.
                            int index = otherOverrides.indexOfKey(overrides.keyAt(i));
                            if(index < 0) {
                                return false;
                            }
                            Map map = (Map)overrides.valueAt(i);
                            Map otherMap = (Map)otherOverrides.valueAt(index);
                            if(otherMap.size() != map.size()) {
                                return false;
                            }
                            for(Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                                Object key = entry.getKey();
                                // containsKey is checked separately because a null value and an
                                // absent key would both return null from get. areEqual compares
                                // the values null-safely.
                                if(!otherMap.containsKey(key) || !com.google.android.exoplayer2.util.Util.areEqual(entry.getValue(), otherMap.get(key))) {
                                    return false;
                                }
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds 1 for a true flag. For example, with a super hash of
        // 0 the start is 31, and a true flagA gives 31 * 31 + 1 = 962. The overrides and disabled
        // renderers are not part of the hash.
        return ((((((((((((((super.hashCode() + 0x1F) * 0x1F + (this.flagA ? 1 : 0)) * 0x1F + (this.flagB ? 1 : 0)) * 0x1F + (this.flagC ? 1 : 0)) * 0x1F + (this.flagD ? 1 : 0)) * 0x1F + (this.flagE ? 1 : 0)) * 0x1F + (this.flagF ? 1 : 0)) * 0x1F + (this.flagG ? 1 : 0)) * 0x1F + (this.flagH ? 1 : 0)) * 0x1F + (this.flagI ? 1 : 0)) * 0x1F + (this.flagJ ? 1 : 0)) * 0x1F + (this.flagK ? 1 : 0)) * 0x1F + (this.flagL ? 1 : 0)) * 0x1F + (this.flagM ? 1 : 0)) * 0x1F + (this.flagN ? 1 : 0);
    }
}
