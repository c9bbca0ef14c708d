// Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragmentX (YouTube Android
// Player API for AndroidX fragments), which no registry serves. The YouTube player service is not
// present here, so initialize reports SERVICE_MISSING to the listener, as the real API does on a
// device without the YouTube app.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
    }
}
