/*
 * Shows a cached ad image or GIF as a full-screen interstitial without a title or status bar, and
 * reports display, click and close to the static listener on BeltaraAdexInterstitial. The intent
 * gives the orientation ("configuration"), the cache file name ("name") and the animated flag.
 * onCreate loads the media from the app cache directory into BeltaraMediaView, and finishes at
 * once if no name is given. onDestroy reports the close on every exit path and deletes the cached
 * file if one was resolved, so an ad file is not reused after it has been shown.
 */
package com.beltara.hoood.adex.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.gi.elmundo.main.R;
import com.beltara.hoood.adex.banner.BeltaraMediaView;

import java.io.File;

import com.beltara.hoood.adex.gif.MediaHelper;

public class BeltaraAdexInterstitialFullScreenActivity extends Activity {

    public static final int DEFAULT_STATE = 0;
    private static final int DEFAULT_VALUE = 1;
    public BeltaraMediaView mediaView;
    public File cacheFile;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar

        // When the extra is absent, the default 1 equals ORIENTATION_PORTRAIT, so any value other
        // than landscape falls through to portrait.
        if (getIntent().getIntExtra("configuration", DEFAULT_VALUE) == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.beltara_adex_interstitial);

        // Closing only finishes the activity, and the close callback comes from onDestroy.
        findViewById(R.id.close_ad).setOnClickListener(v -> {
            finish();
        });

        mediaView = (BeltaraMediaView) findViewById(R.id.oci_media_view);
        // A click reports the interstitial click and then finishes, so the listener sees clicked
        // followed by closed.
        mediaView.setOnClickListener(v -> {
            if (BeltaraAdexInterstitial.iInterstitialAdFullScreenListener != null) BeltaraAdexInterstitial.iInterstitialAdFullScreenListener.onInterstitialAdClicked();
            finish();
        });

        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            if (name != null) {
                // The file is kept in the field so onDestroy deletes the same file that was
                // displayed.
                cacheFile = new File(getCacheDir(), name);
                boolean animated = intent.getBooleanExtra("animated", false);
                mediaView.showMedia(new MediaHelper().getMediaContentFromCache(cacheFile, animated));
                // Shown: the app listener is told and the CPV tracker fires.
                if (BeltaraAdexInterstitial.iInterstitialAdFullScreenListener != null) BeltaraAdexInterstitial.iInterstitialAdFullScreenListener.onInterstitialAdDisplayed();
            } else {
                // The activity finishes before anything is displayed, yet onDestroy still reports
                // closed.
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including the early-finish paths where no ad was displayed.
        if (BeltaraAdexInterstitial.iInterstitialAdFullScreenListener != null) BeltaraAdexInterstitial.iInterstitialAdFullScreenListener.onInterstitialAdClosed();
        if ((cacheFile != null) && cacheFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheFile.delete();
        }
    }

}
