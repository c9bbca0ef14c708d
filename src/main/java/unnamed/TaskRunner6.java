/*
 * Packs many small deferred UI actions into one Runnable: the constructor stores a kind code and a
 * payload, and run switches on the code, casts the payload to the type that branch expects and
 * performs one action on it. Callers must pair each code with the right payload type, since a
 * mismatch throws ClassCastException only when the task runs. Any code without its own case, 2 for
 * example, falls to the default branch and is treated as a timeout task.
 */
package unnamed;

import android.preference.PreferenceManager;
import tv.melsadex.sdk.internal.AppContextHolder;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;


import com.dailymotion.player.android.sdk.PlayerView;
import com.gi.elmundo.main.activities.DailymotionFullscreenActivity;
import com.gi.elmundo.main.activities.YoutubeFullscreenActivity;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.identity.client.exception.MsalException;
import com.ue.projects.framework.ueregistro.activity.RegistroActivity;

import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;


public final class TaskRunner6 implements Runnable {
	public final int kind;
	public final Object payload;

	@Override
	public final void run() {
		int kind = this.kind;
		Object obj = this.payload;
		switch (kind) {
			case 1 : {
				DispatchLambda2 task = (DispatchLambda2) obj;
				// endSection sits in finally, so a throwing task still closes the trace section it
				// opened.
				Trace.beginSection("AndroidOwner:outOfFrameExecutor");

				try {
					task.invoke();
				} finally {
					Trace.endSection();
				}

				return;
			}
			case 3 : {
				CommentsFragment fragment = (CommentsFragment) obj;
				// A fragment with no activity is skipped, so the indicator is not started on a
				// detached screen.
				if (fragment.getActivity() != null) {
					fragment.swipeRefresh.setRefreshing(true);
				}

				return;
			}
			case 9 : {
				DailymotionViewHolder holder = (DailymotionViewHolder) obj;
				// Playback starts only while the holder still has a context and a player view.
				if (holder.getContext() != null) {
					PlayerView player = holder.playerView;
					if (player != null) {
						player.play();
					}
				}

				return;
			}
			case 14 :
				((androidx.fragment.app.Fragment) obj).onResume();
				return;
			case 15 : {
				DfpInterstitialFragment dfpInterstitialFragment = (DfpInterstitialFragment) obj;
				String adUnitId = dfpInterstitialFragment.adUnitId;
				// A null ad unit id is logged as an empty string, since concat would throw on
				// null.
				Log.d("DFPInterstitial", "closed ad ".concat(adUnitId == null ? "" : adUnitId));
				dfpInterstitialFragment.interstitialShown = true;
				Runnable eventListener = dfpInterstitialFragment.eventListener;
				if (eventListener != null) {
					dfpInterstitialFragment.mainHandler.removeCallbacks(eventListener);
				}

				// The tracker is a singleton, so this reset is seen by every reader of it, not
				// just this fragment.
				DfpInterstitialTracker.getInstance().lastInteractionTime = 0L;
				com.ue.projects.framework.dfplibrary.dfp.interstitial.OnInterstitialFragmentListener host = dfpInterstitialFragment.host;
				if (host != null) {
					host.onInterstitialClosed();
				}

				return;
			}
			case 17 : {
				ImageView image = ((PortadillaItemHolder) obj).imageView;
				image.setAdjustViewBounds(true);
				// Only the old height survives: the new FrameLayout params drop any margins or
				// gravity the old ones held.
				int height = image.getLayoutParams().height;
				// The width wraps the image while the existing height is kept.
				image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, height));
				image.setScaleType(ImageView.ScaleType.FIT_START);
				return;
			}
			case 18 : {
				RegistroActivity activity = (RegistroActivity) obj;

				try {
					// Sign-out failures are logged under the activity's class name and swallowed,
					// so they never leave run.
					activity.msalClient.signOut();
					return;
				} catch (MsalException msalError) {
					String tag = activity.getClass().getSimpleName();
					StringBuilder builder = new StringBuilder().append("onMicrosoftSingOut: ");
					builder.append(msalError.getMessage());
					Log.e(tag, builder.toString(), msalError);
				} catch (InterruptedException interrupted) {
					String tag = activity.getClass().getSimpleName();
					StringBuilder builder = new StringBuilder().append("onMicrosoftSingOut: ");
					builder.append(interrupted.getMessage());
					Log.e(tag, builder.toString(), interrupted);
				}

				return;
			}
			case 22 :
				((CmsListFragment2) obj).swipeRefresh.setRefreshing(false);
				return;
			case 23 : {
				View view = (View) obj;
				// The manager comes from the view's own context.
				InputMethodManager manager = view.getContext().getSystemService(InputMethodManager.class);
				manager.showSoftInput(view, 1);
				return;
			}
			case 24 :
				((WebViewCellViewHolder) obj).measureAndApplyHeight(false);
				return;
			case 25 :
				((YoutubeFullscreenActivity) obj).hideSystemUi();
				return;
			default :
				((com.dailymotion.player.android.sdk.timeout.TimeoutTask) obj).timeoutRunnable.run();
				return;
		}
	}

	public TaskRunner6(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}
}
