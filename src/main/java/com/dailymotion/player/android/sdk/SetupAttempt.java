/*
 * Holds, in final public fields, the arguments of one player setup and its start time; the
 * constructor copies each argument into its field unchanged, and no method alters them afterwards.
 */
package com.dailymotion.player.android.sdk;

import android.content.Context;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;

/**
 * Everything one createPlayer call was given, kept so that a timed-out setup can be retried with
 * the same arguments, and the time the setup started, to measure its duration.
 */
public final class SetupAttempt {
    public final PlayerCreator parent;
    public final Context applicationContext;
    public final String tag;
    public final String videoId;
    public final String playerWebTrackingId;
    public final PlayerParameters parameters;
    public final PlayerListener playerListener;
    public final VideoListener videoListener;
    public final AdListener adListener;
    public final Dailymotion.PlayerSetupListener setupListener;
    /**
     * Only meaningful against a later reading of the same clock the caller used: the difference is
     * the setup's duration, for example 1500 and 4000 give 2500.
     */
    public final long timeBeforeSetup;

    /**
     * No argument is checked or copied: null listeners or ids are stored as given, and the same
     * objects stay shared with the caller.
     */
    public SetupAttempt(PlayerCreator parent, Context applicationContext, String tag, String videoId,
                        String playerWebTrackingId, PlayerParameters parameters, PlayerListener playerListener,
                        VideoListener videoListener, AdListener adListener,
                        Dailymotion.PlayerSetupListener setupListener, long timeBeforeSetup) {
        this.parent = parent;
        this.applicationContext = applicationContext;
        this.tag = tag;
        this.videoId = videoId;
        this.playerWebTrackingId = playerWebTrackingId;
        this.parameters = parameters;
        this.playerListener = playerListener;
        this.videoListener = videoListener;
        this.adListener = adListener;
        this.setupListener = setupListener;
        this.timeBeforeSetup = timeBeforeSetup;
    }
}
