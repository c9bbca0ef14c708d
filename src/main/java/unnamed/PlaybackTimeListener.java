/*
 * Turns position callbacks into seeks on the player's current seeker. The seeker is fetched from
 * player.controller on every call, so a replaced seeker is picked up, and when none exists the
 * call does nothing. writeUInt64NoTag uses seekWithFlags(j, true, true) and setPosition uses
 * seekTo(j, true).
 */
package unnamed;

public final class PlaybackTimeListener extends BaseSessionTask {
    public final PlayerHolder player;

    public PlaybackTimeListener(PlayerHolder playerHolder) {
        super(playerHolder.getPlayerContext());
        this.player = playerHolder;
    }

    @Override // unnamed.BaseSessionTask
    public final void writeUInt64NoTag(long j) {
        PlaybackSeeker playbackSeeker = this.player.controller.getSeekerHolder().seeker;
        if (playbackSeeker != null) {
            playbackSeeker.seekWithFlags(j, true, true);
        }
    }

    @Override // unnamed.BaseSessionTask
    public final void setPosition(long j) {
        PlaybackSeeker playbackSeeker = this.player.controller.getSeekerHolder().seeker;
        if (playbackSeeker != null) {
            playbackSeeker.seekTo(j, true);
        }
    }
}
