/*
 * Playback commands for a player: play, pause, stop, seek to an integer position, and mute on or
 * off.
 */
package unnamed;

public abstract interface PlaybackControls
{
  public abstract void pause();

  public abstract void play();

  public abstract void seekTo(int paramInt);

  public abstract void setMuted(boolean paramBoolean);

  public abstract void stop();
}
