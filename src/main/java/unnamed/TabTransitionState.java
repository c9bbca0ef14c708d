/*
 * Mutable state for one named transition. It holds two tracks named after it with source and
 * target suffixes and four time bounds. It also holds Compose-observable visibility, dismissal,
 * fraction, start time and scale values, which start visible, not dismissed, at 0, at 0 and at 1.
 */
package unnamed;

public final class TabTransitionState {
    public final NamedTrack sourceTrack;
    public final NamedTrack targetTrack;
    public long sourceStart;
    public long sourceEnd;
    public long targetStart;
    public long targetEnd;
    public final androidx.compose.runtime.MutableState isVisibleState =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public final androidx.compose.runtime.MutableState isDismissed =
            androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public final MutableFloatState fraction =
            new MutableFloatState(0.0F);

    public final MutableLongState startTime =
            new MutableLongState(0L);

    public final MutableFloatState scale =
            new MutableFloatState(1.0F);

    public TabTransitionState(String name) {
        this.sourceTrack = new NamedTrack(name.concat(" source"));
        this.targetTrack = new NamedTrack(name.concat(" target"));
        // All four bounds start at -1 and keep that value until a caller assigns them.
        this.sourceStart = -1L;
        this.sourceEnd = -1L;
        this.targetStart = -1L;
        this.targetEnd = -1L;
    }
}
