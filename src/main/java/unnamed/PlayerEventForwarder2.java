/*
 * Ignores the value it receives and sets the owner's player state holder to state 22.
 */
package unnamed;

public final class PlayerEventForwarder2 implements ValueCallback2 {
    public final PlayerScreenModel owner;

    public PlayerEventForwarder2(PlayerScreenModel localViewModel) {
        this.owner = localViewModel;
    }

    @Override
    public final void accept(ValueHolder6 it) {
        this.owner.player.stateHolder.setState(22);
    }
}
