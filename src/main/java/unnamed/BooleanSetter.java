package unnamed;

public final class BooleanSetter implements com.google.android.exoplayer2.util.ListenerSet.Event {

    public final boolean value;

    public BooleanSetter(boolean value) {
        this.value = value;
    }

    /**
     * The receiver must be a Player.Listener; other types throw ClassCastException.
     */
    @Override
    public final void invoke(Object receiver) {
        ((com.google.android.exoplayer2.Player.Listener) receiver).onSkipSilenceEnabledChanged(this.value);
    }
}
