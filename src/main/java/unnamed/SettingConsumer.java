package unnamed;

/**
 * Event callback that tells a PlayerListener about a change to flag index, passing the target's
 * enabled value as it stands when the event is delivered.
 */
public final class SettingConsumer implements EventHandler {
    public final PlayerState2 target;
    public final int index;

    public SettingConsumer(PlayerState2 playerState2, int value) {
        this.target = playerState2;
        this.index = value;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerListener listener = (PlayerListener) obj;
        PlayerState2 playerState2 = this.target;
        listener.onFlagChanged(this.index, playerState2.enabled);
    }
}
