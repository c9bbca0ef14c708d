/*
 * Both callbacks default to doing nothing, so implementers override only the ones they need.
 */
package unnamed;

public interface PlaybackListener2 extends Listener5 {

    default void onPositionChanged(long position) {
    }

    default void onEventReceived(Timeline timeline){

    }
}
