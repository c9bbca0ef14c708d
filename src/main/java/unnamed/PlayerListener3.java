/*
 * Player callbacks: one call on release and one call per state change.
 */
package unnamed;

public interface PlayerListener3 {
    void onRelease();

    void onStateChanged(HttpResult playerState);
}
