/*
 * A shared listener whose onSignal does nothing.
 */
package unnamed;

public final class NoOpCallback implements SignalListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onSignal() {
    }
}
