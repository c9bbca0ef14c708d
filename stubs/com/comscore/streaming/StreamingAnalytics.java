// Stand-in for com.comscore.streaming.StreamingAnalytics of the comScore Android analytics SDK, which no registry
// serves. Only the members the project calls; it keeps the playback state and sends nothing.
package com.comscore.streaming;

public class StreamingAnalytics {

    public static final int STATE_IDLE = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_SEEKING = 3;

    private AssetMetadata metadata;
    private int state = STATE_IDLE;
    private long position;
    private int playbackSessions;

    public void createPlaybackSession() {
        playbackSessions++;
        state = STATE_IDLE;
        position = 0;
    }

    public void setMetadata(AssetMetadata metadata) {
        this.metadata = metadata;
    }

    public void notifyPlay() {
        state = STATE_PLAYING;
    }

    public void notifyPause() {
        state = STATE_PAUSED;
    }

    public void notifyEnd() {
        state = STATE_IDLE;
    }

    public void notifySeekStart() {
        state = STATE_SEEKING;
    }

    public void startFromPosition(long position) {
        this.position = position;
    }

    public AssetMetadata getMetadata() {
        return metadata;
    }

    public int getState() {
        return state;
    }
}
