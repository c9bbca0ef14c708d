/*
 * Shows a cached ad image or GIF as an app-open screen and reports its display, click and close to
 * the static listener on BeltaraAdexAppOpen. The launching intent carries the orientation
 * ("configuration"), the cache file name ("name") and whether it is animated ("animated").
 * onCreate builds the media from that file and hands it to BeltaraMediaView. onDestroy always
 * reports the close and deletes the file, so each cached ad is shown at most once.
 */
package com.beltara.hoood.adex.appopen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import com.gi.elmundo.main.R;
import com.beltara.hoood.adex.banner.BeltaraMediaView;

import java.io.File;

import com.beltara.hoood.adex.gif.MediaHelper;

public class BeltaraAdexAppOpenActivity extends Activity {

    public static final int DEFAULT_STATE = 0;
    private static final int DEFAULT_VALUE = 1;
    public File cacheFile;
    public BeltaraMediaView mediaView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to 1, which is Configuration.ORIENTATION_PORTRAIT, so only an
        // explicit landscape value locks the screen to landscape.
        if (getIntent().getIntExtra("configuration", DEFAULT_VALUE) == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.beltara_adex_adopen);

        findViewById(R.id.go_to_app).setOnClickListener(v -> {
            finish();
        });

        mediaView = (BeltaraMediaView) findViewById(R.id.ad_content);

        // finish() leads to onDestroy, so a click on the ad reports clicked and then closed.
        mediaView.setOnClickListener(v -> {
            if (BeltaraAdexAppOpen.iAdActivityListener != null) BeltaraAdexAppOpen.iAdActivityListener.onAdClicked();
            finish();
        });

        Intent intent = getIntent();
        if (intent != null) {
            String name = intent.getStringExtra("name");
            if (name != null) {
                // The same File is kept in the field so onDestroy can delete exactly this cached
                // ad.
                cacheFile = new File(getCacheDir(), name);
                boolean animated = intent.getBooleanExtra("animated", false);
                mediaView.showMedia(new MediaHelper().getMediaContentFromCache(cacheFile, animated));
                // Shown: the app listener is told and the CPV tracker fires.
                if (BeltaraAdexAppOpen.iAdActivityListener != null) BeltaraAdexAppOpen.iAdActivityListener.onAdDisplayed();
            } else {
                // No name means nothing to show; onDestroy still reports a close, but with
                // cacheFile null nothing is deleted.
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (BeltaraAdexAppOpen.iAdActivityListener != null) BeltaraAdexAppOpen.iAdActivityListener.onAdClosed();
        // The delete result is ignored, so a file that cannot be removed stays in the cache.
        if ((cacheFile != null) && cacheFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheFile.delete();
        }
    }

}
