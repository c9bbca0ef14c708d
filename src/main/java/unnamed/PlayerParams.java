package unnamed;

import com.ue.projects.framework.videos.youtube.UEYTParams;

/**
 * Player parameters of the inline YouTube player of YoutubeCellViewHolder: the player's
 * UEYTParams (the ctor's flag is the player's own fullscreen button, 1 on) plus the cell's
 * flags. mute 1 starts the player at volume 0; framePlayerViewVisiblesInDm (1 for the first
 * video of the list) and origin (2 for a list cell) are kept for the cell, the player page
 * has no variable for them.
 */
public final class PlayerParams extends UEYTParams {
    public int framePlayerViewVisiblesInDm;
    public int origin;
    public int mute;

    public PlayerParams(int enableFullscreen) {
        setEnableFullscreen(enableFullscreen);
    }

    @Override
    public int getVolume() {
        return mute == 1 ? 0 : super.getVolume();
    }
}
