package com.dailymotion.player.android.sdk.ima;

/**
 * The IMA ad side of one player core, as the cast flow sees it: whether the ad that starts next is
 * to be paused right after it starts (set while the video goes to a cast device, cleared when
 * local playback resumes).
 */
public final class ImaController {
    public boolean playThenPauseOnStart;
}
