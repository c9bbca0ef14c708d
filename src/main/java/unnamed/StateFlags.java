/*
 * Immutable grouping of a track target with its visible and active flags; the constructor takes
 * visible before active.
 */
package unnamed;

public final class StateFlags {
    public final boolean active;
    public final TrackTarget target;
    public final boolean visible;

    public StateFlags(TrackTarget _target, boolean _visible, boolean _active) {
        this.target = _target;
        this.visible = _visible;
        this.active = _active;
    }
}
