/*
 * Carries an integer and one object and, when run, performs the single action that integer selects
 * on the object. The integer fixes the object's expected type, so a mismatched pair fails with
 * ClassCastException at the cast. Each case returns right after its action, so only one action
 * runs per call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import io.didomi.sdk.nm$d;
import io.didomi.sdk.view.mobile.DidomiToggle;

import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DispatchTask10 implements Runnable {
    public final int taskId;
    public final Object payload;

    public DispatchTask10(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        Object obj = this.payload;
        // Every id not listed below falls to the default branch and its cast, not just one
        // reserved value.
        switch (i) {
            case 2:
                ((CarouselLayoutManager) obj).requestLayout();
                return;
            case 7:
                ((StickyBannerListener) obj).fragment.closeButton.setVisibility(View.VISIBLE);
                return;
            case 9:
                TabsFragment tabsFragment = (TabsFragment) obj;
                TabLayout tabLayout = tabsFragment.tabLayout;
                // Re-sends the selection for tab 0 only when a layout exists and tab 0 is already
                // selected; otherwise nothing happens.
                if (tabLayout != null && tabLayout.getSelectedTabPosition() == 0) {
                    tabsFragment.onPageSelected(0);
                    return;
                }
                return;
            case 11:
                ((GuiaTvProgramsGridFragment) obj).scheduleTimeUpdate();
                return;
            case 14:
                ((Toolbar) obj).showOverflowMenu();
                return;
            case 15:
                VideoController videoController = (VideoController) obj;
                // The player is marked ready before the controls start; then the presenter, cast
                // to ReflectiveCredentialsAdapter, requests ads for the same player, and a missing
                // controls or presenter object is skipped.
                videoController.player.setReady(true);
                PlaybackControls playbackControls = videoController.controls;
                if (playbackControls != null) {
                    playbackControls.play();
                }
                VideoPlayerListener adsProvider = videoController.presenter;
                if (adsProvider != null) {
                    ((ReflectiveCredentialsAdapter) adsProvider).requestAds2(videoController.player);
                    return;
                }
                return;
            // Cases 18 to 20 and the default only pass the payload to static calls in
            // io.didomi.sdk.
            case 18:
                nm$d.b((io.didomi.sdk.nm) obj);
                return;
            case 19:
                io.didomi.sdk.sl.d((DidomiToggle) obj);
                return;
            case 20:
                io.didomi.sdk.tj.j((View) obj);
                return;
            default:
                io.didomi.sdk.zk.d1((io.didomi.sdk.x3) obj);
                return;
        }
    }
}
