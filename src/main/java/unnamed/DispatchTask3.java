/*
 * Runs one of several deferred actions on a target object: taskId picks the action and the target
 * is cast to the type that action expects, so a mismatched pair throws ClassCastException. Case 0
 * advances every registered dynamic animation by one frame and posts itself again through the
 * choreographer while any remain. Other cases show close buttons, sync a controller, start a fetch
 * or playback, signal stream completion, or set up the game screen's content loader. Both fields
 * are final, so one instance always performs the same action on the same target.
 */
package unnamed;

import com.gi.elmundo.main.datatypes.juegos.JuegoNavigationType;
import com.gi.elmundo.main.datatypes.juegos.JuegoData;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.gi.elmundo.main.activities.JuegoActivity;
import com.cyratra.android.TBLClassicUnit;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchTask3 implements Runnable{
	
	public final int taskId;
	public final Object target;
	
	public DispatchTask3(int taskId, Object target) {
		this.taskId = taskId;
		this.target = target;
	}
	
	@Override
	public final void run() {
		Object f = target;
		int accessed = taskId;
		// Every id without its own case below falls to the default branch.
		switch (accessed) {
			case 0: {
				// advances every running animation by one frame (androidx.dynamicanimation AnimationHandler);
				// the spring step itself is the real DynamicAnimation.doAnimationFrame
				ChoreographerScheduler scheduler = (ChoreographerScheduler) f;
				ArrayList callbacks = scheduler.callbacks;
				// Delayed start times are compared with this frame time.
				long frameTime = SystemClock.uptimeMillis();
				for (int zz = 0; zz < callbacks.size(); zz++) {
					androidx.dynamicanimation.animation.DynamicAnimation animation = (androidx.dynamicanimation.animation.DynamicAnimation) callbacks.get(zz);
					if (animation != null) {
						androidx.collection.SimpleArrayMap delayedStarts = scheduler.delayedStartTimes;
						Long startTime = (Long) delayedStarts.get(animation);
						if (startTime != null) {
							// A start time equal to the frame time still waits, e.g. start 1000
							// and frame 1000 skips, while frame 1001 drops the entry and runs the
							// animation.
							if (startTime >= frameTime) {
								continue;
							}
							delayedStarts.remove(animation);
						}
						// A duration scale of 0 (animations off) settles a spring in this frame.
						if (scheduler.durationScale == 0.0F && animation instanceof androidx.dynamicanimation.animation.SpringAnimation
								&& ((androidx.dynamicanimation.animation.SpringAnimation) animation).canSkipToEnd()) {
							((androidx.dynamicanimation.animation.SpringAnimation) animation).skipToEnd();
						}
						boolean finished = animation.doAnimationFrame(frameTime);
						if (finished) {
							delayedStarts.remove(animation);
							// The slot is nulled rather than removed because this loop walks the
							// list by index. listDirty triggers compaction after the loop.
							callbacks.set(zz, null);
							scheduler.listDirty = true;
						}
					}
				}
				if (scheduler.listDirty) {
					// Walking backwards keeps the remaining indices stable while nulled slots are
					// removed.
					for (int intTemp = callbacks.size() - 1; intTemp >= 0; intTemp--) {
						if (callbacks.get(intTemp) == null) {
							callbacks.remove(intTemp);
						}
					}
					// On API 33 and above, the duration scale listener is dropped once no
					// animations remain.
					if (callbacks.size() == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && scheduler.scaleHolder != null) {
						scheduler.scaleHolder.unregisterListener();
					}
					scheduler.listDirty = false;
				}
				// Posting again only while animations are left stops the frame loop once the list
				// empties.
				if (callbacks.size() > 0) {
					scheduler.choreographer.postFrameCallback(scheduler.frameCallback);
				}
				return;
			}
			// The fragment is reached through the adapter's target field.
			case 4:
				((LiveLineupFragment) ((MultiRoleAdapter) f).target).stickyCloserButton.setVisibility(View.VISIBLE);
				return;
			case 8: {
				// Clears the overlay, then builds a content loader for the games section, tagged
				// with the game's analytics name or an empty string when the game or its name is
				// null.
				JuegoActivity activity = (JuegoActivity) f;
				int b = JuegoActivity.INITIAL_COUNT;
				activity.clearOverlay();
				JuegoData game = activity.juego;
				String name;
				if (game == null || (name = game.getNameAnalytics()) == null) {
					name = "";
				}
				ArrayList list = CommonUtils2.newArrayList(new String[]{"juegos", name});
				JuegoData currentGame = activity.juego;
				// Archived games get an extra archivo tag, e.g. ["juegos", name, "archivo"].
				if ((currentGame != null ? currentGame.getType() : null) == JuegoNavigationType.ARCHIVO) {
					list.add("archivo");
				}
				GameOverlayCallback callback = new GameOverlayCallback(activity);
				CompanyType section = CompanyType.JUEGOS;
				activity.pianoManager = new CompanyLoader(activity, activity, section, list, callback, null, null, null);
				FrameLayout frameLayout5 = activity.pianoOverlay;
				// Without an overlay container the loader is created and stored but never loaded.
				if (frameLayout5 != null) {
					AdViewHolder holder = activity.pianoState = AdViewHolder.createViewHolder(frameLayout5);
					CompanyLoader loader = activity.pianoManager;
					if (loader != null) {
						JuegoData urlGame = activity.juego;
						String url = null;
						if (urlGame != null) {
							url = urlGame.getUrlWithoutGdpr();
						}
						// A null game URL is passed as an empty string.
						loader.load(holder, url == null ? "" : url, null, AppUtils5.toNewsItem(activity.menuItem), true,
								new GameSignwallTracker(activity));
					}
				}
				return;
			}
			case 9:
				((PagedFragment) f).controller.syncState();
				return;
			case 15: {
				StickyBannerController stickyBannerController2 = (StickyBannerController) ((DelegatingHolder) f).target;
				// The close button appears only if the banner is still visible when this runs.
				if (stickyBannerController2.bannerLayout.getVisibility() == View.VISIBLE) {
					stickyBannerController2.closeButton.setVisibility(View.VISIBLE);
				}
				return;
			}
			case 16:
				((TBLClassicUnit) f).startFetch();
				return;
			case 17:
				((VideoController) f).play();
				return;
			case 19:
				((StreamListener) f).onComplete();
				return;
			case 20:
				io.didomi.sdk.pb.a1((io.didomi.sdk.pb) f);
				return;
			default:
				io.didomi.sdk.zk.b1((AppCompatImageButton) f);
				return;
		}
	}
}
