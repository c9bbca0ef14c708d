/*
 * Media player prepared-callback that deliberately performs no action.
 */
package unnamed;

import android.media.MediaPlayer;

public final class NoOpPreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Do nothing.
    }
}
