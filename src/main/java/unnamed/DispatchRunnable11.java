/*
 * Runs one of several fixed actions on the target object, chosen by the type number given at
 * construction, with run casting the target to the class that action expects. Any number without
 * its own case falls to the default branch, so a target of the wrong class for its number fails
 * with ClassCastException only when run is called.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.views.PortadillaHighlightImageView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.material.button.MaterialButton;
import com.cyratra.android.plus.notifications.push.recommendations.InterstitialApiResponse;
import com.yubico.yubikit.android.ui.OtpActivity;
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;
import io.didomi.sdk.view.mobile.DidomiToggle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.prebid.mobile.LogUtil;


public final class DispatchRunnable11 implements Runnable {
    /**
     * Selects the branch in run; only 0, 3, 9, 10, 11, 16, 21, 26 and 27 have their own case.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen case casts to, or run throws ClassCastException.
     */
    public final Object target;

    public DispatchRunnable11(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            // The holder's imageView field must hold a PortadillaHighlightImageView or the cast
            // fails.
            case 0:
                ((PortadillaHighlightImageView) ((PortadillaItemHolder) this.target).imageView).setOtherScaleType(1);
                return;
            case 3: {
                final NewsPagerFragment newsPagerFragment = (NewsPagerFragment) this.target;
                // Acts only when the pager exists and the static sharedConfig is set; the child
                // tag is "f" plus the current page index, so page 2 looks up "f2".
                if (newsPagerFragment.viewPager != null && NewsPagerFragment.sharedConfig != null) {
                    newsPagerFragment.getChildFragmentManager().findFragmentByTag("f" + newsPagerFragment.viewPager.getCurrentItem());
                }
                return;
            }
            // Type 6 was DefaultTimeBar's stop-scrubbing runnable; the player library's DefaultTimeBar
            // posts its own.
            case 9:
                ((InputMethodManager) ((EditText) this.target).getContext().getSystemService("input_method")).showSoftInput((View) this.target, 1);
                return;
            case 10:
                ((androidx.fragment.app.Fragment) this.target).onPause();
                return;
            case 11:
                ((GraphicWebViewHolder) this.target).measureAndApplyHeight(true);
                return;
            case 16: {
                final ImageView imageView = (ImageView) this.target;
                imageView.setAdjustViewBounds(true);
                // Width becomes WRAP_CONTENT while the height is copied from the current params,
                // so the view must already have layout params or this throws NullPointerException;
                // with adjustViewBounds and FIT_START the image keeps its aspect ratio and aligns
                // to the start.
                imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, imageView.getLayoutParams().height));
                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                return;
            }
            case 21:
                TVPreferencesDialogActivity.o1((TVPreferencesDialogActivity) this.target);
                return;
            case 26:
                io.didomi.sdk.gc.d((DidomiToggle) this.target);
                return;
            case 27:
                io.didomi.sdk.qc.a1((io.didomi.sdk.qc) this.target);
                return;
            default:
                // Every number not listed above, such as 1 or 6, ends here and needs a TextView
                // target.
                io.didomi.sdk.zk.a1((TextView) this.target);
                return;
        }
    }
}
