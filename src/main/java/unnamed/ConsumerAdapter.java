/*
 * Sends a value from a PlayerState2 to the Listener passed as the argument, and the kind fixed at
 * construction picks which callback runs.
 */
package unnamed;

public final class ConsumerAdapter implements ValueConsumer {
    public final int kind;
    public final PlayerState2 source;

    public ConsumerAdapter(PlayerState2 playerState2, int i) {
        this.kind = i;
        this.source = playerState2;
    }

    @Override
    public final void invoke(Object it) {
        PlayerState2 playerState2;
        int i = this.kind;
        Listener listener = (Listener) it;
        // Kind 0 sends the state's m field to onItemColors, and every other kind sends its f field
        // to onSourceChanged.
        switch (i) {
            case 0:
                playerState2 = this.source;
                listener.onItemColors(playerState2.m);
                break;
            default:
                playerState2 = this.source;
                listener.onSourceChanged(playerState2.f);
                break;
        }
    }
}
